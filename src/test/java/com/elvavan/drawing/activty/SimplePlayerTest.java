/*
 * Starts SimplePlayer through its static start helper from a plain host activity. It checks that
 * the video plays full screen, pauses and resumes with the activity, and that the first back only
 * leaves full screen while the second one finishes.
 */
package com.elvavan.drawing.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SimplePlayerTest extends AppTestBase {

    @Test
    public void playsPausesResumesAndBackLeavesFullScreenFirst() {
        Activity h = Robolectric.buildActivity(Activity.class).create().get();
        SimplePlayer.start(h, "线条", "http://v/1.mp4");
        // The intent that start() fired from the host is replayed to build the player, so the
        // title and URL arrive the way the app passes them.
        ActivityController<SimplePlayer> c = Robolectric.buildActivity(SimplePlayer.class,
                shadowOf(h).getNextStartedActivity()).setup();
        SimplePlayer a = c.get();
        idle();
        NiceVideoPlayer p = a.videoPlayer;
        assertEquals("线条", a.topBar.getTopBar().getTitle().toString());
        assertEquals("http://v/1.mp4", p.getUrl());
        assertTrue(p.isPlaying() && p.isFullScreen());
        // The banner container holds exactly one child once setup and idle are done.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.bannerView)).getChildCount());
        c.pause();
        assertTrue(p.isPaused());
        c.resume();
        assertTrue(p.isPlaying());
        a.onBackPressed();
        assertFalse(p.isFullScreen() || a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.destroy();
    }
}
