package com.elvavan.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvavan.drawing.ads.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs each test under the app's own App, with the stub server from stubs/server answering the network. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        if (System.getProperty("stub.server") == null) {
            try {
                String url = "http://127.0.0.1:" + server.StubServer.start(0).getAddress().getPort();
                System.setProperty("stub.server", url);
                System.setProperty("oss.endpoint", url);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Before
    public void resetAdConfig() {
        AdConfig.adsEnabled = true;
        AdConfig.adsBlocked = false;
        AdConfig.rewardVideoCount = 0;
        AdConfig.interactionCount = 0;
    }

    /** ButterKnife re-enables clicks from a main-looper task, which must run before the next test. */
    @After
    public void runPendingTasks() {
        idle();
    }

    /** Runs the main looper, its clock included, until the condition holds, giving background threads time. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, then runs what the click posted. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view and checks that it started the given activity; returns that intent. */
    protected static Intent clickOpens(Activity activity, int id, Class<?> cls) {
        click(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The class name of the next activity that the given one started, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
