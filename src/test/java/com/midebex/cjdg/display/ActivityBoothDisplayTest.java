/*
 * Opens the booth display with a FeedbackDetail stored under its class's toString key, and checks
 * the task, guide and shop names. The rating test registers an upload token and a feedback reply,
 * taps ask_tell, and picks the good rating in the popup, which it reads by reflection from
 * evaluatePopWindow. It then confirms in the dialog. The upload request must carry that token, and
 * the feedback request must reuse the upload's key as picUrl along with the ids from the
 * FeedbackDetail.
 */
package com.midebex.cjdg.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.imgedit.IMGEditActivityTest;
import com.midebex.cjdg.info.FeedbackDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The booth display of an unread feedback, opened from the unread list (FragmentUnread: key FeedbackDetail.class.toString()). */
public class ActivityBoothDisplayTest extends ScreenTest {

    @Test
    public void showsTheFeedbacksTaskGuideAndShop() throws Exception {
        ActivityBoothDisplay screen = open();

        // The names may be drawn after setup returns, so the first check waits.
        assertTrue(waitFor(5, () -> shows(screen, "Window May")));
        assertTrue(shows(screen, "Han Meimei"));
        assertTrue(shows(screen, "Store 12"));
    }

    @Test
    public void aGoodRatingUploadsTheMarkedPictureAndSubmitsTheRating() throws Exception {
        answer("shopguide/api/game/getUploadToken", "{\"code\":102,\"dataObject\":\"" + IMGEditActivityTest.UPLOAD_TOKEN + "\"}");
        answer("shopguide/api/feedbackGuide", "{\"code\":102}");
        ActivityBoothDisplay screen = open();
        screen.findViewById(R.id.ask_tell).performClick();
        ((PopupWindow) ReflectionHelpers.getField(screen, "evaluatePopWindow")).getContentView().findViewById(R.id.middle_good_bth).performClick();
        // The confirm dialog appears after the rating is picked, and bt_s_ok sends the rating on.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        // the screen with its marks goes up to the storage stand-in, then the rating is submitted with the picture's key
        assertTrue(waitFor(15, () -> ShadowToast.getTextOfLatestToast() != null));
        // The upload request is looked up by the path "/". Its token must be the one handed out by
        // the token reply.
        assertEquals(IMGEditActivityTest.UPLOAD_TOKEN, sent("/").fields.get("token"));
        StubServer.Request r = sent("/feedbackGuide");
        // The key of the uploaded picture becomes picUrl, which ties the rating to that picture.
        assertEquals(sent("/").fields.get("key"), r.fields.get("picUrl"));
        // userflag "3" and isBack "0" are what the good rating sends. The ids that follow come
        // from the FeedbackDetail built in open().
        assertEquals("3", r.fields.get("userflag"));
        assertEquals("0", r.fields.get("isBack"));
        assertEquals("sd1", r.fields.get("sysDetailId"));
        assertEquals("u9", r.fields.get("targetUser"));
        assertEquals("t4", r.fields.get("taskId"));
        // The latest toast must be the success text.
        assertEquals(app.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The FeedbackDetail carries image table.jpg and ids sd1, u9 and t4, which the rating request
     * must send back.
     */
    private ActivityBoothDisplay open() {
        FeedbackDetail f = new FeedbackDetail();
        f.setTaskName("Window May");
        f.setUserName("Han Meimei");
        f.setOrgName("Store 12");
        f.setImag("table.jpg");
        f.setSysDetailId("sd1");
        f.setSysUserId("u9");
        f.setTaskId("t4");
        Intent intent = new Intent(app, ActivityBoothDisplay.class).putExtra(FeedbackDetail.class.toString(), f);
        return Robolectric.buildActivity(ActivityBoothDisplay.class, intent).setup().get();
    }
}
