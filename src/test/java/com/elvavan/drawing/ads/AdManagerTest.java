/*
 * Exercises AdManager's banner, interstitial and reward-video calls against an AboutActivity host
 * and counts the close events it posts on the default EventBus. Before each test the manager is
 * bound to a new host and the counters are registered; after it they are unregistered and the host
 * is destroyed. The AdConfig counters show whether a show was used up. In these tests, once a
 * counter is at zero, the next load or show posts its close event at once instead of showing
 * anything.
 */
package com.elvavan.drawing.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.AboutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdManagerTest extends AppTestBase {
    private int rewardCloses, interactionCloses;
    private ActivityController<AboutActivity> controller;
    private AdManager ads;

    @Subscribe
    public void onReward(RewardCloseEvent e) {
        rewardCloses++;
    }

    @Subscribe
    public void onInteraction(InteractionCloseEvent e) {
        interactionCloses++;
    }

    @Before
    public void start() {
        controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // setActivity returns the manager itself, so the singleton is tied to this test's host.
        ads = AdManager.getInstance().setActivity(controller.get());
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Test
    public void bannerFillsTheContainerAndDislikeClearsIt() {
        FrameLayout container = new FrameLayout(controller.get());
        ads.showBannerAd(container);
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performLongClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dislike_custom);
        // The dislike dialog lists three reasons; picking the one at position 2 must remove the
        // banner view.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsWithImageAndCloseThenTheNextCallSkips() {
        ads.loadInteractionAd();
        // The interstitial dialog appears asynchronously, so the test waits until a dialog is
        // actually showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(R.id.native_insert_ad_img)).getDrawable());
        dialog.findViewById(R.id.native_insert_close_icon_img).performClick();
        assertFalse(dialog.isShowing());
        // Closing by the icon hides the dialog without posting an InteractionCloseEvent. The
        // following load finds interactionCount at 0 and posts one synchronously.
        assertEquals(0, interactionCloses);
        ads.loadInteractionAd();
        assertEquals(1, interactionCloses);
        assertEquals(0, AdConfig.interactionCount);
    }

    @Test
    public void rewardVideoShowsAndClosesThenTheNextCallSkips() {
        ads.loadRewardVideo();
        idle();
        ads.showRewardVideo();
        // The close event is not posted during showRewardVideo itself; it only arrives once idle
        // runs the pending work.
        assertEquals(0, rewardCloses);
        idle();
        assertEquals(1, rewardCloses);
        // With rewardVideoCount used up, this second show posts its close event synchronously.
        ads.showRewardVideo();
        assertEquals(2, rewardCloses);
        assertEquals(0, AdConfig.rewardVideoCount);
    }

    @Test
    public void nothingWhenOffOrBlockedYetCloseEventsAsCoded() {
        FrameLayout container = new FrameLayout(controller.get());
        // Round one sets both flags true and round two sets both false. Each round posts exactly
        // one reward close and one interaction close, so the totals go 1 then 2. Meanwhile the
        // banner container stays empty and neither AdConfig counter is spent.
        for (boolean blocked : new boolean[]{true, false}) {
            AdConfig.adsBlocked = blocked;
            AdConfig.adsEnabled = blocked;
            ads.showBannerAd(container);
            ads.loadRewardVideo();
            ads.showRewardVideo();
            ads.loadInteractionAd();
            idle();
            int n = blocked ? 1 : 2;
            assertEquals(n, rewardCloses);
            assertEquals(n, interactionCloses);
        }
        assertEquals(0, container.getChildCount());
        assertEquals(0, AdConfig.rewardVideoCount + AdConfig.interactionCount);
    }
}
