package com.midebex.cjdg.activities.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The forum posts' full-screen picture viewer, opened as a post's picture row opens it (Froum_detail_activity). */
public class ActivityShowImgListTest extends ScreenTest {

    @Test
    public void opensOnTheTappedPictureAndCountsThem() throws Exception {
        // Two pictures of different sizes, so the viewer has two pages to count.
        String[] pictures = {com.midebex.cjdg.showphoto.ActivityShowImgListTest.picture(data.getRoot(), server.port(), "a.png", 40, 30),
                com.midebex.cjdg.showphoto.ActivityShowImgListTest.picture(data.getRoot(), server.port(), "b.png", 64, 48)};
        // Position is zero-based: 1 opens the second of the two pictures.
        Intent intent = new Intent(app, ActivityShowImgList.class).putExtra("position", 1).putExtra("fileUrl", pictures);
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class, intent).setup().get();

        // The counter is one-based, so position 1 of 2 shows "2/2".
        assertTrue(shows(screen, "2/2"));
        assertEquals(1, screen.mViewPager.getCurrentItem());
    }

    @Test
    public void downloadFetchesThePictureFromItsOwnAddress() throws Exception {
        String picture = com.midebex.cjdg.showphoto.ActivityShowImgListTest.picture(data.getRoot(), server.port(), "07.png", 40, 30);
        ActivityShowImgList screen = Robolectric.buildActivity(ActivityShowImgList.class,
                new Intent(app, ActivityShowImgList.class).putExtra("fileUrl", new String[] {picture})).setup().get();

        screen.findViewById(R.id.download).performClick();
        // String.valueOf makes a missing toast read "null", so the check keeps waiting instead of
        // throwing. The awaited text is the start of the success message, whatever folder follows
        // it.
        assertTrue(waitFor(10, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已成功下载到")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/pics/07.png")));
    }
}
