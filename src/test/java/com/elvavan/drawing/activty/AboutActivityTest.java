/*
 * Checks that the about screen shows version V1.2, and that submitting feedback shows a thank-you
 * toast and closes the feedback screen.
 */
package com.elvavan.drawing.activty;

import static org.junit.Assert.*;

import com.elvavan.drawing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTestBase {

    @Test
    public void aboutShowsTheVersionAndFeedbackThanksAndCloses() {
        assertEquals("V1.2", Robolectric.buildActivity(AboutActivity.class).setup().get().tvVersion.getText().toString());
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        f.findViewById(com.elvavan.drawing.R.id.submit).performClick();
        // Runs whatever the click posted to the main looper before the toast and the finishing
        // state are read.
        idle();
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }
}
