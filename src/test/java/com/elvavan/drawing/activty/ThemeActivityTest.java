/*
 * Checks that tapping a theme tile only changes the preview, that confirming saves the theme after
 * a reward video and repaints the home background, and that leaving by back keeps the saved theme.
 */
package com.elvavan.drawing.activty;

import static com.elvavan.drawing.fragment.HomeFragmentTest.bgRes;
import static org.junit.Assert.*;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.R;
import com.elvavan.drawing.ads.AdConfig;
import com.elvavan.drawing.fragment.HomeFragment;
import com.elvavan.drawing.fragment.HomeFragmentTest;
import com.elvavan.drawing.util.ThemeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ThemeActivityTest extends AppTestBase {

    /**
     * Sets up the activity, checks the ten tiles and the preview shown on entry, then taps a
     * zero-based tile. Themes are numbered from 1, so the tile at position 2 previews theme 3.
     */
    private static ThemeActivity tap(ActivityController<ThemeActivity> c, int position, int shown) {
        ThemeActivity t = c.setup().get();
        idle();
        assertEquals(10, t.list.getAdapter().getItemCount());
        assertEquals(shown, bgRes(t.previewImg));
        t.list.getChildAt(position).performClick();
        assertEquals(ThemeUtils.getThemeIconId(position + 1), bgRes(t.previewImg));
        return t;
    }

    @Test
    public void confirmSavesAfterRewardAdCloseBackSavesNothing() {
        HomeFragment home = HomeFragmentTest.startHome();
        ActivityController<ThemeActivity> c = Robolectric.buildActivity(ThemeActivity.class);
        ThemeActivity t = tap(c, 2, R.mipmap.zhuti1);
        // Tapping alone leaves the stored theme at 1.
        assertEquals(1, ThemeUtils.getCurrentTheme());
        // Confirming goes through a reward video before the activity finishes. The home fragment
        // built earlier is then checked, and it has repainted its bg without being restarted.
        t.findViewById(R.id.topbar_right_btn).performClick();
        waitUntil(t::isFinishing);
        assertEquals(1, AdConfig.rewardVideoCount);
        assertEquals(3, ThemeUtils.getCurrentTheme());
        assertEquals(R.mipmap.zhuti3, bgRes(home.getView().findViewById(R.id.bg)));
        c.destroy();

        c = Robolectric.buildActivity(ThemeActivity.class);
        // The second entry opens with theme 3's preview. Tapping tile 0 and pressing back must
        // leave theme 3 stored.
        t = tap(c, 0, R.mipmap.zhuti3);
        t.onBackPressed();
        idle();
        assertTrue(t.isFinishing());
        assertEquals(3, ThemeUtils.getCurrentTheme());
        c.destroy();
    }
}
