/*
 * Checks on a phone-sized screen that the feedback preview lays out the uploader's name above the
 * first area row. The preview is reached by tapping the review screen's scan1 view. The test
 * answers the review's detail request and opens ActivityExhibitDetail with the task, shop, status
 * and name extras. Once the uploader shows, it builds the preview from the intent the tap started,
 * so the preview gets exactly what the review passes on.
 */
package com.midebex.cjdg.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The preview of a shop's display feedback, opened from its review (ActivityExhibitDetail's scan: "preview", "taskStatus", ...). */
public class ActivityExhibitPreviewTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theTotalsAndTheUploaderLieAboveTheAreasOnAPhone() throws Exception {
        answer("display/display/task/app/comment/detail", "{\"code\":102,\"data\":{\"score\":false,\"createUser\":\"Han Meimei\","
                + "\"feedbackList\":[{\"areaId\":\"a1\",\"areaName\":\"Front window\",\"taskFeedbackId\":\"tf1\",\"createName\":"
                + "\"Han Meimei\",\"feedbackMaterialList\":[],\"areaScoreList\":[]}]}}");
        Intent intent = new Intent(app, ActivityExhibitDetail.class).putExtra("displayTaskId", "d1").putExtra("shopId", "s12")
                .putExtra("taskShopStatus", "1").putExtra("shopName", "Store 12");
        // setup() runs the review through create, start and resume, so its detail request goes out
        // before the wait below.
        ActivityController<ActivityExhibitDetail> review = Robolectric.buildActivity(ActivityExhibitDetail.class, intent).setup();
        assertTrue(waitFor(15, () -> shows(review.get(), "Han Meimei")));
        tap(review.get(), review.get().findViewById(R.id.scan1));
        // The started intent is only read here; the preview is built from it by hand further down.
        Intent next = shadowOf(review.get()).getNextStartedActivity();
        assertEquals(ActivityExhibitPreview.class.getName(), next.getComponent().getClassName());

        ActivityExhibitPreview screen = Robolectric.buildActivity(ActivityExhibitPreview.class, next).setup().get();
        // Running the main looper's queued tasks lets the preview's list lay out its rows before
        // any position is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the row that must show the area name, as asserted below; child 0 is passed
        // over.
        View row = screen.list_view.getChildAt(1);
        int[] uploader = new int[2], area = new int[2];
        screen.upload_username.getLocationInWindow(uploader);
        row.getLocationInWindow(area);
        assertTrue(shows(row, "Front window") && shows(screen.upload_username, "Han Meimei"));
        // In window coordinates, the name view must have a height, start at or below the window
        // top, and end no lower than the row's top. For example, a 40-pixel name at y 300 needs
        // the row at y 340 or lower.
        assertTrue(screen.upload_username.getHeight() > 0 && uploader[1] >= 0 && uploader[1] + screen.upload_username.getHeight() <= area[1]);
        // The area row must start above y 1280, so what sits above it may not push it past that
        // line.
        assertTrue(area[1] < 1280);
        review.destroy(); // the review's lists are static until it is closed
    }
}
