/*
 * Starts ActivityWebShow with name and url extras. It checks through Robolectric's WebView shadow
 * that the url was loaded and the bridge was registered.
 */
package com.midebex.cjdg.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The web screen, opened as TurnUtile.turnWebViewAct does ("name", "url"). */
public class ActivityWebShowTest extends ScreenTest {

    @Test
    public void loadsTheGivenUrlWithThePageBridge() throws Exception {
        // The page address uses the port of the test's stub server.
        String url = "http://localhost:" + server.port() + "/h5/notice.html?id=4";
        Intent intent = new Intent(app, ActivityWebShow.class).putExtra("name", "Notice").putExtra("url", url);
        ActivityWebShow screen = Robolectric.buildActivity(ActivityWebShow.class, intent).setup().get();

        // webview is a wrapper; getView gives the WebView whose shadow records loads and
        // JavaScript interfaces.
        WebView page = (WebView) screen.webview.getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The bridge must be registered under the name android.
        assertNotNull(shadowOf(page).getJavascriptInterface("android"));
    }
}
