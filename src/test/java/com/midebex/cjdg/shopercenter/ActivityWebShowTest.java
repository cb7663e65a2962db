/*
 * Tests the web page screen. Placeholders in the url extra are replaced with the user's token and
 * id before loading, and a bridge named android is attached. A missing url closes the screen with
 * a notice. The page's upload call, made off the main thread, must open the photo choice dialog
 * without throwing.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.view.dialog.ShowPhotoDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop centre's web page, opened as Fragment_shoper's growth module does ("name", "url" with the user's token). */
public class ActivityWebShowTest extends ScreenTest {

    @Test
    public void loadsThePageWithTheUsersValuesInPlaceOfThePlaceholders() throws Exception {
        String base = "http://127.0.0.1:" + server.port() + "/h5/grow.html";
        Intent intent = new Intent(app, ActivityWebShow.class).putExtra("name", "My growth")
                .putExtra("url", base + "?token=$access_token&user=$userId");
        ActivityWebShow screen = Robolectric.buildActivity(ActivityWebShow.class, intent).setup().get();

        // $access_token becomes the signed-in token and $userId the user id, while the rest of the
        // url stays as given.
        assertEquals(base + "?token=tok-1&user=7", shadowOf(screen.webview).getLastLoadedUrl());
        assertNotNull(shadowOf(screen.webview).getJavascriptInterface("android"));
    }

    @Test
    public void closesWithANoticeWhenNoUrlIsGiven() throws Exception {
        Intent intent = new Intent(app, ActivityWebShow.class).putExtra("name", "My growth");
        ActivityWebShow screen = Robolectric.buildActivity(ActivityWebShow.class, intent).setup().get();

        // Without a url the screen finishes during setup, so no wait is needed.
        assertTrue(screen.isFinishing());
        assertEquals("文章链接地址获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePagesUploadCallOnTheBridgeThreadOpensThePhotoChoice() throws Exception {
        Intent intent = new Intent(app, ActivityWebShow.class).putExtra("name", "My growth")
                .putExtra("url", "http://127.0.0.1:" + server.port() + "/h5/grow.html");
        ActivityWebShow screen = Robolectric.buildActivity(ActivityWebShow.class, intent).setup().get();
        // The bridge is taken back from the WebView shadow under the name the page uses.
        ActivityWebShow.JavaScript bridge = (ActivityWebShow.JavaScript) shadowOf(screen.webview).getJavascriptInterface("android");

        // the page's script calls the bridge as a WebView does: on its own thread, not the main one
        Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                bridge.uploadPic("upDone", "3", "upLoading", "upStop");
            } catch (Throwable e) {
                // The throwable is kept rather than lost on the other thread, so the assertion
                // below can report it.
                thrown[0] = e;
            }
        });
        script.start();
        // join makes sure the bridge call has returned before the main looper runs.
        script.join();
        // Work the bridge posted to the main thread runs here. Without idling, the dialog would
        // not be shown yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(thrown[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowPhotoDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
