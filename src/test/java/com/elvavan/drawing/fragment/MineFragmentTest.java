package com.elvavan.drawing.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.MainActivity;
import com.elvavan.drawing.R;
import com.elvavan.drawing.activty.AboutActivity;
import com.elvavan.drawing.activty.FeedBackActivity;
import com.elvavan.drawing.activty.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineFragmentTest extends AppTestBase {

    @Test
    public void rowsOpenAboutFeedbackPrivacyAndAgreement() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = c.get();
        int[] ids = {R.id.about, R.id.feedback, R.id.privateRule, R.id.userRule};
        Class<?>[] next = {AboutActivity.class, FeedBackActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        for (int k = 0; k < 4; k++) {
            m.findViewById(ids[k]).performClick();
            idle();
            Intent in = shadowOf(m).getNextStartedActivity();
            assertEquals(next[k].getName(), in.getComponent().getClassName());
            assertEquals(k < 2 ? -1 : k - 2, in.getIntExtra("type", -1));
        }
        c.destroy();
    }
}
