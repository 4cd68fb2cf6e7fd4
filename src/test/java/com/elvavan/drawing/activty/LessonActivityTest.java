/*
 * Checks the lesson list screen: the theme 7 background, the four lessons from
 * LessonModel.getLessons2, the interstitial ad dialog shown on open, and that tapping a row starts
 * SimplePlayer with that lesson's title and video address.
 */
package com.elvavan.drawing.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.elvavan.drawing.fragment.HomeFragmentTest;
import com.elvavan.drawing.util.ThemeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LessonActivityTest extends AppTestBase {

    @Test
    public void listsLessonsOnThemeBackgroundPlaysAndShowsInterstitial() {
        // Set before setup so the screen picks its background from it; theme 7 is expected to give
        // R.mipmap.zhuti7.
        ThemeUtils.setCurrentTheme(7);
        ActivityController<LessonActivity> c = Robolectric.buildActivity(LessonActivity.class).setup();
        LessonActivity a = c.get();
        // The interstitial arrives asynchronously, so the test waits for a showing dialog before
        // checking its native ad image.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad.findViewById(R.id.native_insert_ad_img));
        assertEquals(R.mipmap.zhuti7, HomeFragmentTest.bgRes(a.bg));
        assertEquals(4, a.list.getAdapter().getItemCount());
        // Row 1 is the second entry of getLessons2, whose title and 05-flowers.mp4 address are
        // checked in the started intent.
        a.list.getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), i.getComponent().getClassName());
        assertEquals("美丽花朵", i.getStringExtra("title"));
        assertTrue(i.getStringExtra("url").endsWith("05-flowers.mp4"));
        c.destroy();
    }
}
