/*
 * Exercises the full-screen photo pager with pictures served by the local stub server. The tests
 * cover the starting position and the counter, loading into the large view, the fallback to a
 * plain image view, a failed download, saving the original of a thumbnail address, and sharing
 * with an empty list. The picture helper writes a real PNG under the served folder and returns its
 * loopback address; the label pager's test reuses it.
 */
package com.midebex.cjdg.showphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.view.largimg.LargeImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The full-screen photo pager, opened as TurnUtile.showPhotoList opens it. */
public class ActivityShowImgListTest extends ScreenTest {

    /** A picture of the given size that the stand-in serves at /pics/name; its address. */
    public static String picture(File served, int port, String name, int width, int height) throws Exception {
        // The file on disk gets a ".json" suffix after the name, while the returned address has
        // none. The download test reads this same file's length back to check the saved copy.
        File file = new File(served, "pics/" + name + ".json");
        file.getParentFile().mkdirs();
        // A plain ARGB bitmap of the requested size, filled with one colour. Only its dimensions
        // matter: they tell which picture a view loaded.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The address uses the loopback host and the server's port, so the screen downloads from
        // the local stub server.
        return "http://127.0.0.1:" + port + "/pics/" + name;
    }

    @Test
    public void showsTheGivenPictureAtThePositionAndCountsThem() throws Exception {
        // Three pictures of different widths, 40, 64 and 20, so the loaded width alone identifies
        // which one is on screen.
        String[] pictures = {picture(data.getRoot(), server.port(), "a.png", 40, 30), picture(data.getRoot(), server.port(), "b.png", 64, 48),
                picture(data.getRoot(), server.port(), "c.png", 20, 20)};
        // Position 1 is zero-based and points at b.png. shareFlag false is passed the same way the
        // caller passes it.
        Intent intent = new Intent(app, ActivityShowImgList.class).putExtra("position", 1).putExtra("fileUrl", pictures)
                .putExtra("shareFlag", false);
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class, intent).setup().get();

        // The counter is one-based: position 1 of 3 pictures reads "2/3".
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.pos_text)).getText().toString());
        assertEquals(1, screen.mViewPager.getCurrentItem());
        // the pager adds the page on screen first, then its neighbours
        LargeImageView shown = screen.mViewPager.getChildAt(0).findViewById(R.id.large_imageview);
        // Loading runs in the background, so the test waits until the large view reports a loaded
        // picture.
        assertTrue(waitFor(10, shown::hasLoad));
        // A width of 64 is b.png's width, which proves the page shown holds the picture at the
        // requested position.
        assertEquals(64, shown.getImageWidth());
        shown.performClick();   // a tap on the picture closes the viewer
        // The tap finishes the activity at once, so no wait is needed.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPictureTheLargeViewCannotReadFallsBackToThePlainImageView() throws Exception {
        // The served body is text rather than image data the large view can decode, which forces
        // the fallback path.
        answer("pics/clip.gif", "GIF89a: not a picture the large view can cut");
        String[] pictures = {"http://127.0.0.1:" + server.port() + "/pics/clip.gif"};
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class,
                new Intent(app, ActivityShowImgList.class).putExtra("fileUrl", pictures)).setup().get();

        // There is only one picture, so the pager's first child is its page.
        View page = screen.mViewPager.getChildAt(0);
        // When the large view cannot read the file, it is hidden; the plain image view then shows
        // the picture and the spinner is hidden.
        assertTrue(waitFor(10, () -> page.findViewById(R.id.large_imageview).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_gif_img).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());
        // No position extra is passed, so the pager starts at the first picture and the counter
        // reads "1/1".
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.pos_text)).getText().toString());
    }

    @Test
    public void aPictureThatCannotBeDownloadedStopsTheSpinner() throws Exception {
        String[] pictures = {"http://127.0.0.1:" + server.port() + "/pics/gone.png"};   // the stand-in has no such picture
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class,
                new Intent(app, ActivityShowImgList.class).putExtra("fileUrl", pictures)).setup().get();

        View page = screen.mViewPager.getChildAt(0);
        // The download fails, and the only visible result is the spinner being hidden. The test
        // waits for that.
        assertTrue(waitFor(10, () -> page.findViewById(R.id.progress).getVisibility() == View.GONE));
    }

    @Test
    public void downloadSavesTheOriginalOfThePictureOnScreen() throws Exception {
        // The thumbnail query is appended to a served picture's address, so the screen has to
        // strip it to reach the original.
        String thumbnail = picture(data.getRoot(), server.port(), "a.png", 40, 30) + "?imageMogr/v2/thumbnail/200x";
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class,
                new Intent(app, ActivityShowImgList.class).putExtra("fileUrl", new String[] {thumbnail})).setup().get();

        screen.findViewById(R.id.download).performClick();
        File saved = new File(CjdgApplacation.getPicCache(), "a.png.jpg");   // named after the original's address
        // The toast announces the saved path; the save runs asynchronously, so the test polls for
        // it.
        assertTrue(waitFor(10, () -> ShadowToast.getTextOfLatestToast().endsWith(saved.getAbsolutePath())));
        // The saved file has the same length as the served PNG file, so the bytes were copied as
        // they were served.
        assertEquals(new File(data.getRoot(), "pics/a.png.json").length(), saved.length());
    }

    @Test
    public void shareOnAnEmptyListDoesNothing() throws Exception {
        // An empty address array gives the pager no pages at all.
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class,
                new Intent(app, ActivityShowImgList.class).putExtra("fileUrl", new String[0])).setup().get();

        // Sharing with no picture returns without effect, and the share button stays visible.
        screen.findViewById(R.id.share).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.share).getVisibility());
    }
}
