/*
 * Checks the main screen under Robolectric: the two tabs and their fragments, a reward video, the
 * banner ad, and the startup consent dialog's links and buttons. It also checks that agreeing
 * suppresses the dialog on the next launch and that disagreeing finishes the activity.
 */
package com.elvavan.drawing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.elvavan.drawing.ads.AdConfig;
import com.elvavan.drawing.ads.AdManager;
import com.elvavan.drawing.fragment.HomeFragment;
import com.elvavan.drawing.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsOverFragmentsStartupDialogRewardAndBanner() {
        // Releases the shared AdManager before the launch so the ads checked below come from this
        // activity.
        AdManager.getInstance().release();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // The banner arrives asynchronously from the stub server, so waitUntil polls up to 300
        // times for exactly one child view.
        waitUntil(() -> a.bannerView.getChildCount() == 1);
        assertEquals(2, a.tabSegment.getTabCount());
        assertEquals("绘画", a.tabSegment.getTab(0).getText().toString());
        assertEquals("我的", a.tabSegment.getTab(1).getText().toString());
        assertTrue(a.viewPager.getAdapter().instantiateItem(a.viewPager, 0) instanceof HomeFragment);
        a.tabSegment.selectTab(1);
        idle();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertTrue(a.viewPager.getAdapter().instantiateItem(a.viewPager, 1) instanceof MineFragment);
        // the preloaded reward video plays, so the interval count moves
        AdManager.getInstance().showRewardVideo();
        // AppTestBase resets the AdConfig counters to 0 before each test, so one shown video makes
        // exactly 1.
        assertEquals(1, AdConfig.rewardVideoCount);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.agreement).performClick();
        // Matches StartupDialog: the agreement link passes type 1 and the privacy link type 0.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
        d.findViewById(R.id.privacy).performClick();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
        d.findViewById(R.id.agree).performClick();
        assertFalse(d.isShowing());
        c.destroy();

        // Blocking ads for the second launch checks that no banner view gets added.
        AdConfig.adsBlocked = true;
        ActivityController<MainActivity> c2 = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The same dialog object means the second launch showed no new consent dialog, because the
        // agreed flag was stored.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(0, c2.get().bannerView.getChildCount());
        c2.destroy();
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Relies on this test storing no consent before setup, so the dialog is showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(a.isFinishing());
    }
}
