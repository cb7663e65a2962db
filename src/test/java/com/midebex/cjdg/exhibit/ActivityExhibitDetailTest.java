/*
 * Opens the review screen for one shop's display feedback, passing task, shop, status and
 * shop-name extras, with replies that describe one area. The first two tests review that area,
 * once with an empty picture list and once with none at all, and check that the review request
 * carries the shop, task and area ids. The third serves two pictures and checks that tapping one
 * opens the picture editor. checkActive is called by hand before each submit, as the area list
 * would call it after an edit.
 */
package com.midebex.cjdg.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.imgedit.IMGEditActivity;
import com.midebex.cjdg.imgedit.LocalCanvasData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Reviewing a shop's display feedback, opened from the task's shops (ActivityDisplayTaskTurnShop: "displayTaskId", "shopId", ...). */
public class ActivityExhibitDetailTest extends ScreenTest {

    @Test
    public void theReviewOfEachAreaIsSubmitted() throws Exception {
        // The reply holds one area, a1 with feedback id tf1, and the review JSON must later repeat
        // both ids.
        answer("display/display/task/app/comment/detail", "{\"code\":102,\"data\":{\"score\":false,\"createUser\":\"Han Meimei\","
                + "\"feedbackList\":[{\"areaId\":\"a1\",\"areaName\":\"Front window\",\"taskFeedbackId\":\"tf1\",\"createName\":"
                + "\"Han Meimei\",\"feedbackMaterialList\":[],\"areaScoreList\":[]}]}}");
        answer("display/display/task/feedback/review/create", "{\"code\":102}");
        Intent intent = new Intent(app, ActivityExhibitDetail.class).putExtra("displayTaskId", "d1").putExtra("shopId", "s12")
                .putExtra("taskShopStatus", "1").putExtra("shopName", "Store 12");
        ActivityExhibitDetail screen = Robolectric.buildActivity(ActivityExhibitDetail.class, intent).setup().get();
        // Once the creator's name appears, the detail reply has been applied, so the review has an
        // area to submit.
        assertTrue(waitFor(15, () -> shows(screen, "Han Meimei")));

        screen.checkActive(); // what the area list calls after each edit
        screen.findViewById(R.id.submit).performClick();

        // (The answer's callback comes on OkHttp's thread under this runner, not the main thread as on a device,
        // so what the screen does after the answer is not asserted here.)
        assertTrue(waitFor(15, () -> sent("/feedback/review/create") != null));
        StubServer.Request r = sent("/feedback/review/create");
        assertEquals("s12", r.fields.get("shopId"));
        assertEquals("d1", r.fields.get("displayTaskId"));
        // reviewJson is checked by substring, so the field order and any other fields in the JSON
        // do not affect the result.
        assertTrue(r.fields.get("reviewJson").contains("\"areaId\":\"a1\""));
        assertTrue(r.fields.get("reviewJson").contains("\"taskFeedbackId\":\"tf1\""));
    }

    @Test
    public void anAreaWithoutPicturesCanBeReviewed() throws Exception {
        // Unlike the first test, this reply has no feedbackMaterialList key at all; the test
        // checks that the review is still submitted.
        answer("display/display/task/app/comment/detail", "{\"code\":102,\"data\":{\"score\":false,\"createUser\":\"Han Meimei\","
                + "\"feedbackList\":[{\"areaId\":\"a1\",\"areaName\":\"Front window\",\"taskFeedbackId\":\"tf1\",\"createName\":"
                + "\"Han Meimei\",\"areaScoreList\":[]}]}}");
        answer("display/display/task/feedback/review/create", "{\"code\":102}");
        Intent intent = new Intent(app, ActivityExhibitDetail.class).putExtra("displayTaskId", "d1").putExtra("shopId", "s12")
                .putExtra("taskShopStatus", "1").putExtra("shopName", "Store 12");
        ActivityController<ActivityExhibitDetail> controller = Robolectric.buildActivity(ActivityExhibitDetail.class, intent).setup();
        ActivityExhibitDetail screen = controller.get();
        assertTrue(waitFor(15, () -> shows(screen, "Front window")));

        screen.checkActive();
        screen.findViewById(R.id.submit).performClick();

        assertTrue(waitFor(15, () -> sent("/feedback/review/create") != null));
        assertTrue(sent("/feedback/review/create").fields.get("reviewJson").contains("\"areaId\":\"a1\""));
        // The screen is closed here for the same reason given in the next test's final line.
        controller.destroy();
    }

    @Test
    public void eachPictureOfAnAreaShowsAndATapOpensTheEditor() throws Exception {
        // The picture URLs point at the local test server's port, so loading them stays on this
        // machine.
        String pic = "http://127.0.0.1:" + server.port() + "/p";
        answer("display/display/task/app/comment/detail", "{\"code\":102,\"data\":{\"score\":false,\"feedbackList\":[{\"areaId\":\"a1\","
                + "\"areaName\":\"Front window\",\"taskFeedbackId\":\"tf1\",\"areaScoreList\":[],\"feedbackMaterialList\":["
                + "{\"feedbackMaterialId\":\"m1\",\"type\":\"0\",\"url\":\"" + pic + "1.png\"},"
                + "{\"feedbackMaterialId\":\"m2\",\"type\":\"0\",\"url\":\"" + pic + "2.png\"}]}]}}");
        Intent intent = new Intent(app, ActivityExhibitDetail.class).putExtra("displayTaskId", "d1").putExtra("shopId", "s12")
                .putExtra("taskShopStatus", "1").putExtra("shopName", "Store 12");
        ActivityController<ActivityExhibitDetail> controller = Robolectric.buildActivity(ActivityExhibitDetail.class, intent).setup();
        ActivityExhibitDetail screen = controller.get();
        // One page label per picture, "1/2" and "2/2", shows that both pictures became pager
        // pages.
        assertTrue(waitFor(15, () -> shows(screen, "1/2") && shows(screen, "2/2")));

        ViewPager pictures = screen.findViewById(R.id.img_page);
        // getChildAt(0) is the first page the pager created, expected to hold the first picture;
        // the editor intent must carry that picture's URL and the expected canvas key.
        pictures.getChildAt(0).findViewById(R.id.exhibit_img).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(pic + "1.png", edit.getStringExtra("IMAGE_URI"));
        assertEquals("a1m17", edit.getStringExtra(LocalCanvasData.key));
        controller.destroy(); // the screen's reviews are static until it is closed
    }
}
