/*
 * Drives the sales-information screen of a task, with stubbed replies for the attribute template,
 * the feedback submit and the end of the task. The first test fills the one text attribute,
 * submits, and then checks the JSON that was sent, that the screen closes, and the follow-up task
 * call, in that order. The second gets a template holding only the competitor attribute and checks
 * that the next button opens the competitor screen.
 */
package com.midebex.cjdg.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sales information of a task of type 11 (TaskListFragment: "info" task id, "jinbi", "energy"): fill the template, submit. */
public class Market_activityTest extends ScreenTest {

    @Test
    public void theFilledTemplateIsSubmittedWithItsAttributeNames() throws Exception {
        // The app id set on the logged-in user is the value the template request must send.
        UserManager.getUser().setAppId("app-3");
        answer("shopguide/api/sales/getAttributeList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"attributeId\":\"a1\","
                + "\"attributeName\":\"Daily sales\",\"attributeType\":1,\"attributeValue\":\"dailySales\",\"type\":0}]}");
        answer("shopguide/api/newTask/newTaskGameOver", "{\"code\":102}");
        answer("shopguide/api/sales/addFeedbackDetail", "{\"code\":102,\"dataObject\":{\"feedbackId\":5}}");
        // The task id goes in as the long 44L, and the end-of-task call later sends it as the
        // string "44".
        Intent intent = new Intent(app, Market_activity.class).putExtra("info", 44L).putExtra("jinbi", 10).putExtra("energy", 1);
        Market_activity screen = Robolectric.buildActivity(Market_activity.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Daily sales")));
        assertEquals("app-3", sent("/sales/getAttributeList").fields.get("appId"));

        ((EditText) screen.findViewById(R.id.ed_dr_xs)).setText("1200");
        // Submitting sends each filled attribute as an object whose id is the attribute's value
        // key and whose name is the typed text.
        screen.findViewById(R.id.ws_qy_tijiao).performClick();

        assertTrue(waitFor(15, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // The typed 1200 ends up in name, and the template's attributeValue dailySales ends up in
        // id, as the only element of the array.
        assertEquals("[{\"name\":\"1200\",\"id\":\"dailySales\"}]", sent("/sales/addFeedbackDetail").fields.get("curObject"));
        // The screen is already finishing by the time the success toast shows.
        assertTrue(screen.isFinishing());
        // The end-of-task call can arrive after the screen closes, so it gets its own poll.
        assertTrue(waitFor(10, () -> sent("/newTask/newTaskGameOver") != null));
        assertEquals("44", sent("/newTask/newTaskGameOver").fields.get("taskId"));
    }

    /** A template of the competitor entry alone has nothing to fill: the next step goes on to the competitors. */
    @Test
    public void aTemplateOfTheCompetitorEntryAloneGoesOnToTheCompetitors() throws Exception {
        answer("shopguide/api/sales/getAttributeList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"attributeId\":\"a9\","
                + "\"attributeName\":\"竞品信息\",\"attributeType\":0,\"attributeValue\":\"compete\",\"type\":1}]}");
        Intent intent = new Intent(app, Market_activity.class).putExtra("info", 44L).putExtra("jinbi", 10).putExtra("energy", 1);
        Market_activity screen = Robolectric.buildActivity(Market_activity.class, intent).setup().get();
        // Only the next button shows here, because the template has no field to fill.
        assertTrue(waitFor(15, () -> screen.findViewById(R.id.bt_qy_tijiao).isShown()));

        screen.findViewById(R.id.bt_qy_tijiao).performClick();

        // The competitor screen must be started from this screen within the wait.
        assertNotNull(started(5, screen, Compete_activity.class));
    }
}
