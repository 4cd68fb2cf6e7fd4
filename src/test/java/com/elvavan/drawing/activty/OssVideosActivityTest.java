/*
 * Checks the OSS video screen against the stub server's lessons folder. The screen should list
 * three files, start at the position extra and take its title from albumName. A tap switches the
 * video at once for one row, but only after a reward video for another.
 */
package com.elvavan.drawing.activty;

import static org.junit.Assert.*;

import android.content.Intent;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.ads.AdManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class OssVideosActivityTest extends AppTestBase {

    @Test
    public void listsTheFolderPlaysPositionThenSwitchesAtOnceOrAfterTheRewardAd() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OssVideosActivity.class)
                .putExtra("tag", "lessons").putExtra("albumName", "课程").putExtra("position", 1);
        ActivityController<OssVideosActivity> c = Robolectric.buildActivity(OssVideosActivity.class, i).setup();
        OssVideosActivity a = c.get();
        NiceVideoPlayer p = a.videoPlayer;
        waitUntil(() -> p.isPlaying());
        idle();
        assertEquals(3, a.list.getAdapter().getItemCount());
        assertTrue(p.getUrl().contains("lessons/02-shapes.mp4"));
        assertEquals("课程", a.topBar.getTopBar().getTitle().toString());
        // No dialog is showing while the first video starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        a.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 switches immediately, with no ad in between.
        assertTrue(p.getUrl().contains("lessons/01-lines.mp4"));

        // With a reward video loaded, tapping row 2 keeps the old video until the ad's result runs
        // on the main looper. That is why the address still holds 01-lines before idle and
        // 03-colors after it.
        AdManager.getInstance().setActivity(a).loadRewardVideo();
        idle();
        a.list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(p.getUrl().contains("01-lines"));
        idle();
        assertTrue(p.getUrl().contains("lessons/03-colors.mp4") && p.isPlaying());
        c.destroy();
    }
}
