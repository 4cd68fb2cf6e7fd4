/*
 * Exercises the launcher's startup path: it fetches the remote config, shows the splash ad, then
 * opens MainActivity and finishes. Two tests swap the stub.server property so the config request
 * goes to a local HttpServer. They check that an official value of 1.2 blocks ads and that server
 * errors are retried before the app goes on.
 */
package com.elvavan.drawing.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvavan.drawing.AppTestBase;
import com.elvavan.drawing.MainActivity;
import com.elvavan.drawing.ads.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class LauncherActivityTest extends AppTestBase {

    private LauncherActivity startAndReachMain() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher works asynchronously, so the test waits until it is finishing, then checks
        // that the next started activity is MainActivity.
        waitUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        return activity;
    }

    @Test
    public void loadsTheConfigShowsTheSplashAdAndOpensMain() {
        AdConfig.adsBlocked = true;
        LauncherActivity activity = startAndReachMain();
        // The flag set to true above is cleared by the config that the stub server returns.
        assertFalse(AdConfig.adsBlocked);
        // One child in the splash container shows that a splash ad view was added.
        assertEquals(1, activity.mSplashContainer.getChildCount());
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Serves one answer at the path the config is asked from, counting the requests. */
    private String serve(int status, String body, AtomicInteger hits) throws IOException {
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the returned base address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/m/api/queryConfigByKey", ex -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the character count, so non-ASCII
            // bodies get the right size.
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void startWithServer(int status, String body, AtomicInteger hits) throws IOException {
        String stub = System.getProperty("stub.server");
        // The launcher reads its base address from this property. It is swapped before the start
        // and restored in finally, even if an assertion fails, so later tests keep using the
        // shared stub.
        System.setProperty("stub.server", serve(status, body, hits));
        try {
            startAndReachMain();
        } finally {
            System.setProperty("stub.server", stub);
        }
    }

    @Test
    public void channelValue12BlocksAds() throws IOException {
        // The body's obj.official field holds 1.2, the value that makes the launcher set
        // adsBlocked.
        startWithServer(200, "{\"code\":200,\"obj\":{\"official\":\"1.2\"}}", new AtomicInteger());
        assertTrue(AdConfig.adsBlocked);
    }

    @Test
    public void errorsRetryTwiceThenGoOn() throws IOException {
        AtomicInteger hits = new AtomicInteger();
        startWithServer(500, "down", hits);
        // Three hits are the first request plus two retries, and the launcher still reaches
        // MainActivity after all of them fail.
        assertEquals(3, hits.get());
    }
}
