/*
 * Opens the professional feedback screen and checks that a canned feedback task appears. It also
 * checks that a first-page request went out for each isComplate value, 0 and 1, one per tab.
 */
package com.midebex.cjdg.professionals;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Professional feedback, opened from a home module of type 50 (ViewUtile.getModleView: "name"): the pending and done tabs. */
public class ActivityProfessionalFeedbackTest extends ScreenTest {

    @Test
    public void thePendingTabListsTheFeedbackTasks() throws Exception {
        // One reply answers both tab requests, so the title shows up whichever tab renders it.
        answer("shopguide/api/newTask/getBusinessFeedback", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t8\","
                + "\"taskTitle\":\"Price tags on shelf 3\",\"finishFlag\":\"0\"}]}");
        Intent intent = new Intent(app, ActivityProfessionalFeedback.class).putExtra("name", "Feedback");
        ActivityProfessionalFeedback screen = Robolectric.buildActivity(ActivityProfessionalFeedback.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Price tags on shelf 3")));
        // Each pass requires a recorded request with that isComplate value and page 1.
        for (String done : new String[] {"0", "1"}) {
            assertNotNull(sentWhere("/newTask/getBusinessFeedback", r -> done.equals(r.fields.get("isComplate"))
                    && "1".equals(r.fields.get("page"))));
        }
    }
}
