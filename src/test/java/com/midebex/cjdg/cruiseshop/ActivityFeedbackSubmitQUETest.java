/*
 * Opens the feedback form for task k1 with a shop name, writes a solution and submits it. It then
 * checks the feedback request after the screen finishes.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The feedback form of a store problem, opened from its feedback screen ("taskid", "shopname", "istaskskip"). */
public class ActivityFeedbackSubmitQUETest extends ScreenTest {

    @Test
    public void theWrittenSolutionIsSentForTheTask() throws Exception {
        // An empty configuration list is set as the signed-in user's configuration before the
        // screen is built.
        UserManager.getConfig().setAppConfigList(new ArrayList<>());
        answer("shopguide/api/cruiseshop/scenetask/feedback", "{\"code\":102}");
        Intent intent = new Intent(app, ActivityFeedbackSubmitQUE.class).putExtra("taskid", "k1").putExtra("shopname", "Store 12");
        ActivityFeedbackSubmitQUE screen = Robolectric.buildActivity(ActivityFeedbackSubmitQUE.class, intent).setup().get();
        // This is checked without waiting because the shop name comes from the intent extra, not
        // from a request.
        assertTrue(shows(screen, "Store 12"));

        ((EditText) screen.findViewById(R.id.content_ed)).setText("Light replaced");
        screen.findViewById(R.id.action_work_do).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/feedback");
        // taskId must carry the task, and desc must carry the written text.
        assertEquals("k1", r.fields.get("taskId"));
        assertEquals("Light replaced", r.fields.get("desc"));
    }
}
