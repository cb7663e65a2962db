/*
 * Exercises the scan screen's album path in two ways. The first test writes a real QR image of a
 * local page address and has the media store report it. It follows the album tap into the photo
 * picker, selects and confirms the picture, and feeds the picker's result back, expecting a web
 * page screen on that address. The second skips the picker and hands the scan screen a result
 * carrying a bar-code number. It expects a product lookup with that number and the product screen
 * opened with the returned id. qr builds the image with zxing.
 */
package com.midebex.cjdg.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivity;
import com.midebex.cjdg.selectphoto.PhotoSelectorActivityTest;
import com.midebex.cjdg.view.webview.ActivityWebShow;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The scan screen, opened from a home module of type 2 ("name"); its code read from a picture of the album. */
public class CaptureActivityTest extends ScreenTest {


    @Test
    public void readsTheQrCodeOfAnAlbumPictureAndOpensItsPage() throws Exception {
        String link = "http://127.0.0.1:" + server.port() + "/h5/shop.html?id=8";
        // The image is written under the test's temporary folder, and its path goes to the media
        // store helper so the picker lists it among its photos.
        PhotoSelectorActivityTest.mediaStoreHolds(qr(link, new File(data.getRoot(), "qr.png")));
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(app, CaptureActivity.class).putExtra("name", "Scan")).setup().get();

        scan.getWindow().getDecorView().findViewWithTag("album").performClick();
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        PhotoSelectorActivity picker = Robolectric.buildActivity(PhotoSelectorActivity.class, album.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.gv_photos_ar);
        // The grid must hold two items, with the picture at position 1; the wait covers both
        // loading and binding.
        assertTrue(waitFor(10, () -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null));
        // Ticks the picture's check box; the header's right button then confirms the choice.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_photo_lpsi).performClick();
        picker.findViewById(R.id.btn_right_lh).performClick();
        assertTrue(waitFor(10, picker::isFinishing));
        // The picker's own result already carries the decoded text under qrcode, so the scan
        // screen receives the link rather than the image.
        assertEquals(link, shadowOf(picker).getResultIntent().getStringExtra("qrcode"));

        // The picker ran as a separately built activity, so its result code and intent are
        // delivered to the scan screen by hand.
        shadowOf(scan).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ActivityWebShow.class.getName(), next.getComponent().getClassName());
        assertEquals(link, next.getStringExtra("url"));
    }

    @Test
    public void aBarCodeIsLookedUpAndItsProductOpens() throws Exception {
        answer("shopguide/api/app/fab/displayGetById", "{\"code\":102,\"dataObject\":{\"prodId\":\"P-77\",\"prodName\":\"Denim jacket\"}}");
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(app, CaptureActivity.class).putExtra("name", "Scan")).setup().get();
        scan.getWindow().getDecorView().findViewWithTag("album").performClick();
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        // the picker's answer for a picture holding a bar code (as the test above gets it for a QR code)
        shadowOf(scan).receiveResult(album.intent, 4, new Intent().putExtra("qrcode", "6901234567892"));

        // The scan screen finishes after handling the code, so waiting for that also waits for the
        // lookup and the next screen.
        assertTrue(waitFor(10, scan::isFinishing));
        // The scanned number goes out as barCode, and the answer's prodId comes back as the
        // product screen's goodsId extra.
        assertEquals("6901234567892", sent("/app/fab/displayGetById").fields.get("barCode"));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(ActivityScanCommodityDetail2.class.getName(), next.getComponent().getClassName());
        assertEquals("P-77", next.getStringExtra("goodsId"));
        assertEquals("6901234567892", next.getStringExtra("barCode"));
    }

    /** A PNG of text as a QR code, made with the zxing encoder. */
    static String qr(String text, File file) throws Exception {
        // Matrix and bitmap are both 240 by 240, so each set module maps to one black pixel and
        // every other pixel is white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The absolute path is what the first test hands to the media store helper.
        return file.getAbsolutePath();
    }
}
