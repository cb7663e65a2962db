/*
 * Drives the WebJavaScript bridge that ActivityWebShow registers as android, calling its methods
 * directly as page script would. Results go back to the page as javascript: URLs, which the test
 * reads as the WebView shadow's last loaded url. Actions that start screens are completed with
 * receiveResult. Some effects arrive later, hence waitFor. open() starts a fresh screen for each
 * test against the stub server.
 */
package com.midebex.cjdg.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.ActivityCommodityScan;
import com.midebex.cjdg.imgedit.IMGEditActivityTest;
import com.midebex.cjdg.info.PhotoModel;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.showphoto.ActivityShowImgList;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;
import com.midebex.cjdg.view.dialog.ShareDialogTest;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The page's calls to "android" on the web screen (opened as TurnUtile.turnWebViewAct opens it). */
public class WebJavaScriptTest extends ScreenTest {

    /**
     * Builds the screen the way the web screen is normally opened, with a title and a page on the
     * stub server.
     */
    private ActivityWebShow open() {
        Intent intent = new Intent(app, ActivityWebShow.class).putExtra("name", "Stock check")
                .putExtra("url", "http://127.0.0.1:" + server.port() + "/h5/stock.html");
        return Robolectric.buildActivity(ActivityWebShow.class, intent).setup().get();
    }

    @Test
    public void scanCodeOpensTheScannerAndHandsTheCodeToThePage() throws Exception {
        ActivityWebShow screen = open();
        WebView page = (WebView) screen.webview.getView();
        ((WebJavaScript) shadowOf(page).getJavascriptInterface("android")).scanCode("gotCode");

        // scanCode starts the scanner for result and holds the callback name until the result
        // comes back.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActivityCommodityScan.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's result carries the code under qrcode; the bridge then calls the named
        // function with the code quoted.
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qrcode", "6901234567892"));
        // The call reaches the page as a loaded javascript: URL, polled because it may arrive
        // after receiveResult returns.
        assertTrue(waitFor(5, () -> "javascript:gotCode('6901234567892')".equals(shadowOf(page).getLastLoadedUrl())));
    }

    @Test
    public void initMenuPutsThePageMenuInTheTitleBarAndCallsItBack() throws Exception {
        ActivityWebShow screen = open();
        WebView page = (WebView) screen.webview.getView();
        ((WebJavaScript) shadowOf(page).getJavascriptInterface("android")).initMenu(new String[] {"saveDraft"}, new String[] {"Save"});
        // The condition is never true, so this only lets the full bound pass while the menu is
        // built; its result is ignored.
        waitFor(1, () -> false);

        // The item's text comes from the title array.
        assertEquals("Save", screen.toolbar.getMenu().getItem(0).getTitle().toString());
        // Invoking the item with id 0 must call saveDraft, the function name given with it.
        screen.toolbar.getMenu().performIdentifierAction(0, 0);
        assertTrue(waitFor(5, () -> "javascript:saveDraft()".equals(shadowOf(page).getLastLoadedUrl())));
    }

    @Test
    public void shareOpensTheShareSheetAndTellsThePageItWasShared() throws Exception {
        ActivityWebShow screen = open();
        WebView page = (WebView) screen.webview.getView();
        ((WebJavaScript) shadowOf(page).getJavascriptInterface("android"))
                .share("http://pics/cover.png", "Spring event", "Join us", "http://h5/event?id=2", "shared");
        // share shows the sheet, possibly after returning, so the test waits for a showing dialog
        // before tapping it.
        assertTrue(waitFor(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        // Tapping this cell hands over to the system chooser, which is started for result.
        assertTrue(ShareDialogTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "更多分享"));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the title immediately followed by the page url, with no separator.
        assertEquals("Spring eventhttp://h5/event?id=2",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // After the hand-over, the page's callback is called with 1.
        assertTrue(waitFor(5, () -> "javascript:shared(1)".equals(shadowOf(page).getLastLoadedUrl())));
    }

    @Test
    public void shareToWeChatTellsThePageItWasShared() throws Exception {
        ActivityWebShow screen = open();
        WebView page = (WebView) screen.webview.getView();
        ((WebJavaScript) shadowOf(page).getJavascriptInterface("android"))
                .share("http://pics/cover.png", "Spring event", "Join us", "http://h5/event?id=2", "shared");
        assertTrue(waitFor(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        // A second share cell must also end in the same callback with 1.
        assertTrue(ShareDialogTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        assertTrue(waitFor(5, () -> "javascript:shared(1)".equals(shadowOf(page).getLastLoadedUrl())));
    }

    @Test
    public void shareActivityFromThePageShowsTheShareSheet() throws Exception {
        ActivityWebShow screen = open();
        WebJavaScript android = (WebJavaScript) shadowOf((WebView) screen.webview.getView()).getJavascriptInterface("android");
        // The call is made off the main thread and joined, so the check below covers a bridge call
        // that comes from outside the main thread.
        Thread page = new Thread(android::shareActivity);   // the page calls in on its own thread
        page.start();
        page.join();
        assertTrue(waitFor(5, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void h5ValuesAreKeptApartByTheirKeys() throws Exception {
        ActivityWebShow screen = open();
        WebJavaScript android = (WebJavaScript) shadowOf((WebView) screen.webview.getView()).getJavascriptInterface("android");
        // Both keys are written before either is read, so a single shared slot would fail the
        // first assertion.
        android.setH5Value("draft", "Shelf 3 empty");
        android.setH5Value("store", "S-104");
        assertEquals("Shelf 3 empty", android.getH5Value("draft"));
        assertEquals("S-104", android.getH5Value("store"));
    }

    @Test
    public void uploadPicLetsTheUserPickPicturesAndGivesThePageTheirAddresses() throws Exception {
        // The upload step asks for a token first; the stub answers that request so the upload can
        // go on.
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"" + IMGEditActivityTest.UPLOAD_TOKEN + "\"}");
        ActivityWebShow screen = open();
        WebView page = (WebView) screen.webview.getView();
        ((WebJavaScript) shadowOf(page).getJavascriptInterface("android")).uploadPic("gotPics", "2", "0", "stopLoad");
        // Lets time pass for the picker to start, as in the menu test.
        waitFor(1, () -> false);

        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The second uploadPic argument, 2, becomes the picker's limit.
        assertEquals(2, picker.intent.getIntExtra("key_max", 0));
        // Prepares shelf.png under the data folder through ActivityShowImgListTest's helper.
        ActivityShowImgListTest.picture(data.getRoot(), server.port(), "shelf.png", 30, 20);
        PhotoModel shot = new PhotoModel(new java.io.File(data.getRoot(), "pics/shelf.png.json").getPath());   // a picture on the device
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(shot);
        // The picker's result hands back the chosen photos as the photos extra.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));

        // The upload and the callback take time, so the test waits for the callback url to appear.
        assertTrue(waitFor(15, () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:gotPics(")));
        // The upload key is read from the request that the stub recorded at its root path.
        String key = sent("/").fields.get("key");
        // The page gets the server address followed by that key, quoted, as the picture's address.
        assertEquals("javascript:gotPics('http://127.0.0.1:" + server.port() + "/" + key + "')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void toshowOpensThePagesPicturesAtTheTappedOne() throws Exception {
        ActivityWebShow screen = open();
        WebJavaScript android = (WebJavaScript) shadowOf((WebView) screen.webview.getView()).getJavascriptInterface("android");
        // getList stores the page's picture addresses for toshow to use.
        android.getList(new String[] {"http://pics/1.jpg", "http://pics/2.jpg"});
        android.toshow(1);

        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityShowImgList.class.getName(), viewer.getComponent().getClassName());
        // The tapped index is passed as position and the whole list as fileUrl, so the viewer
        // opens on the second picture.
        assertEquals(1, viewer.getIntExtra("position", 0));
        assertEquals("http://pics/2.jpg", viewer.getStringArrayExtra("fileUrl")[1]);
    }
}
