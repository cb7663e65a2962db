/*
 * Opens a feedback detail with a FeedbackDetail under "feedback". It ticks the first CheckBox,
 * types an amendment into the first EditText and clicks the last child of the content root. The
 * screen must finish once the feedback request is answered. That request must carry userflag "1",
 * the amendment text, the original picture, and the task and detail ids.
 */
package com.midebex.cjdg.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.FeedbackDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The detail of a display feedback, opened from the shop's feedbacks (ActivityFeedbackShop: "feedback"): judge and submit. */
public class ActivityDisPlayDetailTest extends ScreenTest {

    @Test
    public void theJudgementAmendmentsAndPictureAreSubmitted() throws Exception {
        answer("shopguide/api/feedbackGuide", "{\"code\":102}");
        FeedbackDetail f = new FeedbackDetail();
        f.setSysDetailId("77");
        f.setSysUserId("9");
        f.setTaskId("21");
        f.setTaskName("Window May");
        f.setParamName("Front table");
        f.setImag("table.jpg");
        Intent intent = new Intent(app, ActivityDisPlayDetail.class).putExtra("feedback", f);
        ActivityDisPlayDetail screen = Robolectric.buildActivity(ActivityDisPlayDetail.class, intent).setup().get();
        assertTrue(shows(screen, "Front table"));

        // The controls are found by type among the layout root's direct children, not by id. The
        // last child of that root acts as the submit control.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((CheckBox) find(root, CheckBox.class)).setChecked(true);
        ((EditText) find(root, EditText.class)).setText("Move the shirts forward");
        root.getChildAt(root.getChildCount() - 1).performClick();

        // isFinishing turns true after the reply, so waiting on it makes sure the request was sent
        // before its fields are read.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/feedbackGuide");
        assertEquals("77", r.fields.get("sysDetailId"));
        // userflag "1" goes with the ticked CheckBox in this test.
        assertEquals("1", r.fields.get("userflag"));
        assertEquals("Move the shirts forward", r.fields.get("amendments"));
        assertEquals("table.jpg", r.fields.get("picUrl"));
        assertEquals("21", r.fields.get("taskId"));
    }

    /**
     * Looks only at the direct children of g, in order, and returns the first of the given type,
     * or null when none match. Nested views are not searched.
     */
    private static View find(ViewGroup g, Class<?> type) {
        for (int i = 0; i < g.getChildCount(); i++) if (type.isInstance(g.getChildAt(i))) return g.getChildAt(i);
        return null;
    }
}
