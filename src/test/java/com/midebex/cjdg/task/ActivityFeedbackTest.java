/*
 * Drives the photo feedback task: it loads the task description and its parameter list from
 * getFeedbackList, then submits to addGameTaskFeedDetail. An optional parameter with no picture
 * still lets the submit go through, with the parameter named in curObject. A required parameter
 * with no picture stops the submit with a toast that starts with the parameter's name.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A photo feedback task (template 3), opened from the tasks tab (util/ViewUtile.getTaskView). */
public class ActivityFeedbackTest extends ScreenTest {

    @Test
    public void showsTheTaskAndSubmitSendsTheFeedback() throws Exception {
        // isRequired "0" marks the Entrance parameter as optional, so submitting without a picture
        // is allowed.
        answer("shopguide/api/newTask/getFeedbackList", "{\"code\":102,\"dataObject\":{\"taskDescriptions\":\"Photograph the entrance\","
                + "\"feedbackList\":[],\"paramList\":[{\"paramId\":41,\"paramName\":\"Entrance\",\"isRequired\":\"0\"}]}}");
        answer("shopguide/api/newTask/addGameTaskFeedDetail", "{\"code\":102}");
        // The taskId extra is sent as newTaskId; submitType 1 is passed the same way the tasks tab
        // passes it.
        Intent intent = new Intent(app, ActivityFeedback.class).putExtra("taskId", "t3").putExtra("submitType", 1);
        ActivityFeedback screen = Robolectric.buildActivity(ActivityFeedback.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Photograph the entrance")));
        assertEquals("t3", sent("/newTask/getFeedbackList").fields.get("newTaskId"));
        screen.findViewById(R.id.feedback_submit).performClick();
        // A successful submit closes the screen, so the test waits for finishing before it reads
        // the request.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/newTask/addGameTaskFeedDetail");
        assertEquals("t3", r.fields.get("newTaskId"));
        // The whole feedback is posted as one curObject string; the parameter's name inside it
        // shows the parameter list was included. The string is also the failure message.
        assertTrue(r.fields.get("curObject"), r.fields.get("curObject").contains("Entrance"));
    }

    @Test
    public void aRequiredPictureThatIsMissingStopsTheSubmit() throws Exception {
        // isRequired "1" marks the Till parameter as required, and no picture is ever added for
        // it.
        answer("shopguide/api/newTask/getFeedbackList", "{\"code\":102,\"dataObject\":{\"taskDescriptions\":\"Photograph the till\","
                + "\"feedbackList\":[],\"paramList\":[{\"paramId\":42,\"paramName\":\"Till\",\"isRequired\":\"1\"}]}}");
        Intent intent = new Intent(app, ActivityFeedback.class).putExtra("taskId", "t3").putExtra("submitType", 1);
        ActivityFeedback screen = Robolectric.buildActivity(ActivityFeedback.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Photograph the till")));

        screen.findViewById(R.id.feedback_submit).performClick();
        // The condition is always false, so this just waits out the full period to give any
        // request time to go out before the checks.
        waitFor(1, () -> false);
        // The toast names the missing parameter first, so it starts with "Till".
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Till"));
        // Nothing reaches the submit endpoint: the screen stops before any network call.
        assertNull(sent("/newTask/addGameTaskFeedDetail"));
    }
}
