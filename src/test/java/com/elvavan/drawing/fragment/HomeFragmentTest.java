/*
 * Covers MainActivity's home tab: the theme background, the header buttons and lesson list, the
 * answers to the storage permission request behind the draw button, and the full draw path from
 * picking an image through doodling to a saved PNG. startHome and bgRes are public static because
 * other test classes import them. bgRes compares views by the resource id their background
 * drawable was created from.
 */
package com.elvavan.drawing.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.hzw.doodle.DoodleParams;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.MainActivity;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.DoodleActivity;
import com.elvavan.drawing.activty.LessonActivity;
import com.elvavan.drawing.activty.SimplePlayer;
import com.elvavan.drawing.activty.ThemeActivity;
import com.elvavan.drawing.util.ThemeUtils;
import com.hjq.permissions.Permission;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class HomeFragmentTest extends AppTestBase {

    /** Starts MainActivity as the app does and returns its home tab. */
    public static HomeFragment startHome() {
        // idle lets queued work finish before the fragment manager is searched, so the home tab
        // has been added by then.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        // If no HomeFragment is attached, the calling test fails here.
        throw new AssertionError();
    }

    public static int bgRes(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void themeBackgroundHeaderAndLessons() {
        // The theme is stored before MainActivity starts, so the home fragment already reads 3
        // when it builds its view.
        ThemeUtils.setCurrentTheme(3);
        HomeFragment f = startHome();
        Activity a = f.getActivity();
        assertEquals(R.mipmap.zhuti3, bgRes(f.bg));
        assertEquals(4, f.list.getAdapter().getItemCount());
        a.findViewById(R.id.lesson).performClick();
        assertEquals(LessonActivity.class.getName(), nextStarted(a));
        a.findViewById(R.id.theme).performClick();
        assertEquals(ThemeActivity.class.getName(), nextStarted(a));
        // The lesson row at index 1 must start SimplePlayer with its title and a URL ending in
        // that lesson's file name.
        f.list.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), i.getComponent().getClassName());
        assertEquals("线条入门", i.getStringExtra("title"));
        assertTrue(i.getStringExtra("url").endsWith("01-lines.mp4"));
    }

    /**
     * Clicks draw and answers the permission request it made with the given results, e.g. -1,
     * which is PackageManager.PERMISSION_DENIED. Earlier started intents are cleared first, so
     * only an activity started by the answer would be seen. The toast is reset so the next call
     * checks a fresh one.
     */
    private static void answer(Activity a, int... results) {
        a.findViewById(R.id.draw).performClick();
        idle();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(a).clearNextStartedActivities();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        idle();
        assertEquals("无法访问本地相册！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
        ShadowToast.reset();
    }

    @Test
    public void deniedOrPartlyGrantedStorageOnlyToasts() {
        Activity a = startHome().getActivity();
        // The first answer denies every requested permission. The second answer comes after read
        // storage was granted, gives a single denial, and must still only toast.
        answer(a, -1, -1);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answer(a, -1);
    }

    private static void touch(View v, int action, float x) {
        // x is in view pixels and y is always half the view's height, so every event lands on the
        // middle row.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawPicksAnImageDoodlesAndSavesPng() throws Exception {
        // NATIVE graphics mode makes bitmaps real, so pixels written by the doodle can be read
        // back.
        Activity a = startHome().getActivity();
        File img = new File(a.getCacheDir(), "pick.png");
        // A 100x100 all-white PNG in the cache dir is the image the picker will return.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(img)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With the whole storage group already granted, the draw click opens the picture selector
        // directly instead of asking.
        shadowOf(a.getApplication()).grantPermissions(Permission.Group.STORAGE);
        a.findViewById(R.id.draw).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), nextStarted(a));
        LocalMedia m = new LocalMedia();
        m.setPath(img.getPath());
        // The pick is delivered by calling the selector's static result listener with one
        // LocalMedia that points at the PNG.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The doodle screen must be started for result with request code 100, with params naming
        // the picked image and red as the paint color.
        assertEquals(100, r.requestCode);
        DoodleParams p = r.intent.getParcelableExtra(DoodleActivity.KEY_PARAMS);
        assertEquals(img.getPath(), p.mImagePath);
        assertEquals(Color.RED, p.mPaintColor);

        // Replaying that intent builds the DoodleActivity the app would have opened.
        DoodleActivity d = Robolectric.buildActivity(DoodleActivity.class, r.intent).setup().get();
        idle();
        View v = ((ViewGroup) d.findViewById(R.id.doodle_container)).getChildAt(0);
        // The stroke runs from 20 px left of centre to 20 px right of it across the middle row.
        // That is why the image's centre pixel (50,50) must come out red while (50,5), near the
        // top edge, stays white.
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f - 20);
        touch(v, MotionEvent.ACTION_MOVE, v.getWidth() / 2f + 20);
        ArrayList<View> save = new ArrayList<>();
        // The save button is found by its label 保存 (save), not by an id. The result intent then
        // carries the path of the written PNG.
        d.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        Bitmap out = BitmapFactory.decodeFile(shadowOf(d).getResultIntent().getStringExtra(DoodleActivity.KEY_IMAGE_PATH));
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(Color.WHITE, out.getPixel(50, 5));
    }
}
