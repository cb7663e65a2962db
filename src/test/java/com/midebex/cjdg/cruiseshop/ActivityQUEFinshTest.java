/*
 * Opens the completion screen for task k1 with valueType 0, waits for the option list, picks the
 * second option and confirms. It then checks the completion request.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Completing a store problem, opened from its details ("taskid", "valueType" 0, "state"): the chosen reason is sent. */
public class ActivityQUEFinshTest extends ScreenTest {

    @Test
    public void theChosenReasonCompletesTheProblem() throws Exception {
        answer("shopguide/api/cruiseshop/config/getQuestionOptionList", "{\"code\":102,\"dataObject\":[{\"valueId\":\"v1\","
                + "\"value\":\"Repaired on site\"},{\"valueId\":\"v2\",\"value\":\"Replaced\"}]}");
        answer("shopguide/api/cruiseshop/scenetask/complate", "{\"code\":102}");
        Intent intent = new Intent(app, ActivityQUEFinsh.class).putExtra("taskid", "k1").putExtra("valueType", "0")
                .putExtra("state", "1");
        ActivityQUEFinsh screen = Robolectric.buildActivity(ActivityQUEFinsh.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Replaced")));
        assertEquals("0", sent("/getQuestionOptionList").fields.get("valueType"));

        ListView options = screen.findViewById(R.id.option_list_view);
        // Position 1 picks the second option, Replaced, whose id is v2.
        options.performItemClick(options.getChildAt(1), 1, 1);
        screen.findViewById(R.id.ok).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/scenetask/complate");
        assertEquals("k1", r.fields.get("taskId"));
        // desc must carry the option's text, Replaced, not its id v2.
        assertEquals("Replaced", r.fields.get("desc"));
    }
}
