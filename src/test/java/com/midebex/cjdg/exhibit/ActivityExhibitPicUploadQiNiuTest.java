/*
 * Opens the picture upload screen with one small JPEG and a limit of 9, then taps finish. With the
 * token from IMGEditActivityTest, the picture reaches the test server and the screen closes. With
 * another token, a failure toast shows and the screen stays open. The token is fetched from the
 * getUploadToken endpoint.
 */
package com.midebex.cjdg.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.imgedit.IMGEditActivityTest;
import com.midebex.cjdg.info.PhotoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Uploading display pictures, opened by the photo picker for a display upload ("photos", "MAX_IMAGE"): each picture goes up
 * to the storage (the stand-in server) with the token the app asks for.
 */
public class ActivityExhibitPicUploadQiNiuTest extends ScreenTest {

    @Test
    public void finishingUploadsThePicturesAndCloses() throws Exception {
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"" + IMGEditActivityTest.UPLOAD_TOKEN + "\"}");
        ActivityExhibitPicUploadQiNiu screen = openWithOnePicture();

        screen.findViewById(R.id.finish).performClick();

        // Uploads run asynchronously, so the test polls up to 30 for the screen to finish.
        assertTrue(waitFor(30, screen::isFinishing));
        assertEquals(IMGEditActivityTest.UPLOAD_TOKEN, sent("/").fields.get("token"));
        // The file stored under uploads/ with the request's key must be non-empty, which shows the
        // picture bytes were sent and not only the form fields.
        assertTrue(new File(data.getRoot(), "uploads/" + sent("/").fields.get("key")).length() > 0);
    }

    @Test
    public void aFailedUploadLetsTheUserRetry() throws Exception {
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"bucket:sign:policy\"}");
        ActivityExhibitPicUploadQiNiu screen = openWithOnePicture();

        screen.findViewById(R.id.finish).performClick();

        String failed = screen.getString(R.string.photo_upload_failed);
        assertTrue(waitFor(30, () -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(sent("/game/getUploadToken"));
        // The screen staying open is what lets the user tap finish again.
        assertFalse(screen.isFinishing());
    }

    private ActivityExhibitPicUploadQiNiu openWithOnePicture() throws Exception {
        // A 40 by 30 bitmap compressed to JPEG at quality 90 gives the screen a real image file to
        // read.
        File jpg = data.newFile("shelf.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<PhotoModel> photos = new ArrayList<>();
        PhotoModel p = new PhotoModel();
        p.setOriginalPath(jpg.getAbsolutePath());
        photos.add(p);
        Intent intent = new Intent(app, ActivityExhibitPicUploadQiNiu.class).putExtra("photos", photos).putExtra("MAX_IMAGE", 9);
        return Robolectric.buildActivity(ActivityExhibitPicUploadQiNiu.class, intent).setup().get();
    }
}
