/*
 * Checks that each row on MainActivity's mine tab opens its screen with the right type extra: none
 * for about and feedback, 0 for the privacy rule and 1 for the user rule.
 */
package com.elvavan.drawing.fragment;

import static org.junit.Assert.assertEquals;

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
        // -1 is only the getIntExtra default, so it shows that the about and feedback rows pass no
        // type at all.
        assertEquals(-1, clickOpens(m, R.id.about, AboutActivity.class).getIntExtra("type", -1));
        assertEquals(-1, clickOpens(m, R.id.feedback, FeedBackActivity.class).getIntExtra("type", -1));
        assertEquals(0, clickOpens(m, R.id.privateRule, PrivacyActivity.class).getIntExtra("type", -1));
        assertEquals(1, clickOpens(m, R.id.userRule, PrivacyActivity.class).getIntExtra("type", -1));
        c.destroy();
    }
}
