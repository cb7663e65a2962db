/*
 * Opens the shop list for task d1 with a stub reporting 10 shops in total and 4 finished. It
 * checks that the listed shop and the count show. It also checks that one request was sent for
 * each of the status values 1 and 2.
 */
package com.midebex.cjdg.displays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shops with and without display feedback of a task, opened from the display list (PinnedExpandableAdapter: "taskId"). */
public class ActivityFeedbackAndUnFeedbackShopTest extends ScreenTest {

    @Test
    public void theUnansweredShopsAndTheCountShow() throws Exception {
        answer("shopguide/api/feedBack/getFeedBackShopOfTask", "{\"code\":102,\"dataObject\":{\"total\":\"10\",\"finish\":\"4\",\"data\":[{\"orgCode\":\"S-12\","
                + "\"orgName\":\"Store 12\"}]}}");
        Intent intent = new Intent(app, ActivityFeedbackAndUnFeedbackShop.class).putExtra("taskId", "d1");
        ActivityFeedbackAndUnFeedbackShop screen = Robolectric.buildActivity(ActivityFeedbackAndUnFeedbackShop.class, intent)
                .setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Store 12")));
        // With total 10 and finish 4 the screen shows 10 − 4 = 6 over the total, that is "6/10".
        assertTrue(shows(screen, "6/10"));
        // Each status must appear in its own request carrying the same task id.
        for (String status : new String[] {"1", "2"}) {
            assertNotNull(sentWhere("/feedBack/getFeedBackShopOfTask", r -> "d1".equals(r.fields.get("taskId")) && status.equals(r.fields.get("status"))));
        }
    }
}
