/*
 * Checks PrivacyActivity for types 0, 1 and 2. Each type must show its title and load the matching
 * bundled HTML asset. After the page finishes, the activity must call textModify, which the asset
 * has to define.
 */
package com.elvavan.drawing.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elvavan.drawing.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.util.Scanner;

public class PrivacyActivityTest extends AppTestBase {

    @Test
    public void eachTypeLoadsItsPageAndFillsItWhenFinished() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Indexed by type: 0 privacy policy, 1 user agreement, 2 purchase notice; StartupDialog
        // and VipActivity launch with these numbers.
        String[] pages = {"privacy_policy", "user_agreement", "vip"}, titles = {"隐私政策", "用户协议", "购买须知"};
        for (int t = 0; t < 3; t++) {
            PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent(app, PrivacyActivity.class).putExtra("type", t)).setup().get();
            assertEquals(titles[t], a.topBar.getTopBar().getTitle().toString());
            ShadowWebView w = shadowOf(a.webView);
            String url = w.getLastLoadedUrl(), page = pages[t] + ".html";
            assertEquals("file:///android_asset/" + page, url);
            // The \A delimiter makes the Scanner return the whole asset as one token.
            String html = new Scanner(app.getAssets().open(page), "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
            // Nothing is evaluated until onPageFinished, so the page's functions exist by the time
            // textModify is called.
            assertNull(w.getLastEvaluatedJavascript());
            w.getWebViewClient().onPageFinished(a.webView, url);
            // The activity passes the fixed text 儿童画画 to the page's textModify function.
            assertEquals("textModify('儿童画画')", w.getLastEvaluatedJavascript());
        }
    }
}
