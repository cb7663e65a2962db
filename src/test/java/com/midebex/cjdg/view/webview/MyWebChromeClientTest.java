/*
 * Opens the web screen and calls the chrome client's onShowFileChooser as a page's file input
 * would. It picks the file option in the bottom dialog, then feeds a result back to the screen.
 * The page's callback must receive the picked Uri.
 */
package com.midebex.cjdg.view.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A page's file input on the web screen: the bottom dialog offers camera or file, and the chosen file goes to the page. */
public class MyWebChromeClientTest extends ScreenTest {

    @Test
    public void choosingFileOpensTheFileBrowserAndHandsThePickedFileToThePage() throws Exception {
        Intent intent = new Intent(app, ActivityWebShow.class).putExtra("name", "Report")
                .putExtra("url", "http://127.0.0.1:" + server.port() + "/h5/report.html");
        ActivityWebShow screen = Robolectric.buildActivity(ActivityWebShow.class, intent).setup().get();
        WebView page = (WebView) screen.webview.getView();
        List<Uri[]> given = new ArrayList<>();
        // The callback records each array it receives, so the first entry is what the page would
        // get.
        ValueCallback<Uri[]> input = given::add;
        // The params ask for one file of any type without capture; createIntent returns null, so
        // the chooser checked below does not come from it.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, input, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });

        // The choice dialog is fetched as the latest shown dialog; its first option is the camera
        // one.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals("拍照", ((TextView) choice.findViewById(R.id.take_picture)).getText().toString());
        choice.findViewById(R.id.take_video).performClick();   // "选择文件"
        // Choosing a file starts a chooser for result on the screen, so the reply must come back
        // as an activity result.
        ShadowActivity.IntentForResult browser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, browser.intent.getAction());
        Uri picked = Uri.parse("content://downloads/report.pdf");
        // Delivering RESULT_OK with the Uri as data goes through the screen's result handling to
        // the page callback.
        shadowOf(screen).receiveResult(browser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The page gets a one-element array holding exactly the picked Uri.
        assertArrayEquals(new Uri[] {picked}, given.get(0));
    }
}
