/*
 * Checks submitting feedback on a guide's picture. Each test opens the screen with a
 * FeedbackDetail, picks a rating in the rating dialog, types an opinion and taps the title's right
 * button. It then waits for the success toast and reads the fields sent to feedbackGuide. The
 * second test changes the rating to unpass and cancels the follow-up dialog, and expects the first
 * rating to stand.
 */
package com.midebex.cjdg.function.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Answering a guide's feedback picture ("FeedbackDetail"): a rating and an opinion go to feedbackGuide. */
public class Activity_guide_feedback_guideTest extends ScreenTest {

    @Test
    public void aPassWithAnOpinionIsSubmitted() throws Exception {
        answer("shopguide/api/feedbackGuide", "{\"code\":102}");
        FeedbackDetail f = new FeedbackDetail();
        f.sysDetailId = 77;
        f.sysUserId = 9;
        f.taskId = 21;
        f.userName = "Han Meimei";
        f.orgName = "Store 12";
        f.picUrl = "shelf.jpg";
        Intent intent = new Intent(app, Activity_guide_feedback_guide.class).putExtra("FeedbackDetail", f);
        Activity_guide_feedback_guide screen = Robolectric.buildActivity(Activity_guide_feedback_guide.class, intent).setup().get();
        assertTrue(shows(screen, "Store 12"));

        // The rating row opens a dialog; getLatestDialog returns that dialog, and pass is chosen
        // in it.
        screen.findViewById(R.id.appraise_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pass).performClick();
        ((EditText) screen.findViewById(R.id.opinition)).setText("Move the shirts forward");
        screen.findViewById(R.id.title_other).performClick();

        // The wait matches the toast's exact text, which only a successful submit shows.
        assertTrue(waitFor(15, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        StubServer.Request r = sent("/feedbackGuide");
        // sysDetailId and targetUser carry the detail's 77 and its sysUserId 9.
        assertEquals("77", r.fields.get("sysDetailId"));
        // The pass rating is sent as userflag 1.
        assertEquals("1", r.fields.get("userflag"));
        assertEquals("Move the shirts forward", r.fields.get("amendments"));
        assertEquals("9", r.fields.get("targetUser"));
        // After success the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closingTheRedoQuestionWithoutAnAnswerKeepsTheChosenRating() throws Exception {
        answer("shopguide/api/feedbackGuide", "{\"code\":102}");
        FeedbackDetail f = new FeedbackDetail();
        f.sysDetailId = 77;
        f.picUrl = "shelf.jpg";
        Activity_guide_feedback_guide screen = Robolectric.buildActivity(Activity_guide_feedback_guide.class,
                new Intent(app, Activity_guide_feedback_guide.class).putExtra("FeedbackDetail", f)).setup().get();

        screen.findViewById(R.id.appraise_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pass).performClick();
        screen.findViewById(R.id.appraise_rel).performClick();
        // Choosing unpass opens a second dialog, which the cancel below closes without an answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.unpass).performClick();
        ShadowDialog.getLatestDialog().cancel();   // the "redo?" question closed by a tap outside it
        ((EditText) screen.findViewById(R.id.opinition)).setText("Move the shirts forward");
        screen.findViewById(R.id.title_other).performClick();

        assertTrue(waitFor(15, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // Still 1: the cancelled question left the earlier pass in place.
        assertEquals("1", sent("/feedbackGuide").fields.get("userflag"));
    }
}
