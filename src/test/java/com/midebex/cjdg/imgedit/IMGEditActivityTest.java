/*
 * Drives the picture editor from start to finish. It opens the editor on a picture served by the
 * local server together with a canvas key, and waits for the bitmap to load. It then draws one
 * doodle stroke, adds a text through the text dialog, and taps done. The test checks the uploaded
 * file and the result intent, and that LocalCanvasData keeps the stroke and the text under that
 * key. The helpers below find views by walking the view tree depth first and send touches at a
 * fraction of a view's width.
 */
package com.midebex.cjdg.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.imgedit.core.IMGMode;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The picture editor, opened as the display detail screen opens it (IMAGE_URI, the canvas key). */
public class IMGEditActivityTest extends ScreenTest {

    @Test
    public void drawsAddsTextAndUploadsTheEditedPicture() throws Exception {
        // The editor first fetches an upload token; the answer hands back UPLOAD_TOKEN so the
        // upload SDK can parse it, while the upload itself goes to the local server.
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"" + UPLOAD_TOKEN + "\"}");
        // The picture is 200 by 100, and those are the sizes the uploaded file must still have
        // after editing.
        String picture = ActivityShowImgListTest.picture(data.getRoot(), server.port(), "wall.png", 200, 100);
        Intent intent = new Intent(app, IMGEditActivity.class).putExtra("IMAGE_URI", picture).putExtra(LocalCanvasData.key, "area1-m2-7");
        IMGEditActivity screen = Robolectric.buildActivity(IMGEditActivity.class, intent).setup().get();
        // The bitmap loads asynchronously, so drawing waits until mBitmap is set.
        assertTrue(waitFor(10, () -> screen.mImgView.mImage.mBitmap != null));

        // tap clicks the first TextView whose text equals the label, so these strings must match
        // the editor's button texts exactly.
        tap(screen, "涂鸦");
        // One horizontal stroke at mid height, from 20% to 80% of the view's width; on a view 1000
        // wide that runs from x 200 to x 800.
        stroke(screen.mImgView, MotionEvent.ACTION_DOWN, 0.2f);
        stroke(screen.mImgView, MotionEvent.ACTION_MOVE, 0.8f);
        stroke(screen.mImgView, MotionEvent.ACTION_UP, 0.8f);
        tap(screen, "文字");
        // The text tool shows an AlertDialog, and ShadowDialog returns the one most recently
        // shown.
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(textDialog.getWindow().getDecorView()).setText("Move left");
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(screen, "完成");

        // Done saves the edit and uploads it; the screen finishes only after that, hence the
        // longer wait.
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The upload's form field "key" names the stored file, and the result path is the server's
        // address followed by "/" and that key.
        String key = sent("/").fields.get("key");
        assertEquals("http://127.0.0.1:" + server.port() + "/" + key, shadowOf(screen).getResultIntent().getStringExtra(IMGEditActivity.editFilePath));
        // The local server keeps each upload under uploads/<key> in the data root, so the file can
        // be decoded and measured here.
        Bitmap uploaded = BitmapFactory.decodeFile(new File(data.getRoot(), "uploads/" + key).getPath());
        assertEquals(200, uploaded.getWidth());
        assertEquals(100, uploaded.getHeight());
        // the stroke and the text are kept under the picture's key for its next edit
        assertEquals(1, LocalCanvasData.pathListMap.get("area1-m2-7").size());
        // Exactly one path is kept, and it is the doodle stroke; the text is kept in a separate
        // map under the same key.
        assertEquals(IMGMode.DOODLE, LocalCanvasData.pathListMap.get("area1-m2-7").get(0).getMode());
        assertEquals("Move left", LocalCanvasData.textListMap.get("area1-m2-7").get(0).getText());
    }

    /** A Qiniu upload token as the SDK reads it: ak:sign:base64({"scope","deadline"}). */
    public static final String UPLOAD_TOKEN = "ak:sign:" + android.util.Base64.encodeToString(
            "{\"scope\":\"b\",\"deadline\":4102444800}".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);

    /**
     * Builds a MotionEvent with down time 0 and meta state 0 at the given fraction of the width
     * and half the height. The event is dispatched straight to the view, so no window input
     * routing is involved.
     */
    private static void stroke(View view, int action, float along) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, view.getWidth() * along, view.getHeight() / 2f, 0));
    }

    /**
     * Throws a NullPointerException when no view shows the label, since find then returns null.
     */
    private static void tap(Activity screen, String label) {
        find(screen.getWindow().getDecorView(), label).performClick();
    }

    /**
     * Searches pre-order and returns the first match, so with two views showing the same text the
     * one earlier in the tree wins. contentEquals compares the characters only, so styled text
     * still matches; null is returned when nothing matches.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same pre-order search as find, returning the first EditText or null.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
