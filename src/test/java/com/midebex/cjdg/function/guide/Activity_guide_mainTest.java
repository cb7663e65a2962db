/*
 * Checks the guide module. The task list is stubbed with one task, 21, and the screen asks for
 * that task's feedback counts. The first test waits for the task name, then checks the counts
 * shown and the request fields. The second taps next task, which needs a page that has not come
 * back, then taps the unread count, and expects no screen to open.
 */
package com.midebex.cjdg.function.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The guide module, opened from a home module of type 5 (Fragment_main: "name"): the first task's feedback statistics. */
public class Activity_guide_mainTest extends ScreenTest {

    @Test
    public void theAnalysisTabShowsTheFirstTasksStatistics() throws Exception {
        answer("shopguide/api/getUserMissionList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"sysTaskId\":21}]}");
        // totalTaskUser 4 is the number the screen is expected to show in its headcount text.
        answer("shopguide/api/getFeedDetailCount", "{\"code\":102,\"dataObject\":{\"taskName\":\"Window check May\","
                + "\"totalTaskUser\":4,\"uploadUser\":2,\"userFlagNum\":1,\"sysParamBeans\":[{\"paramId\":1,\"paramName\":"
                + "\"Front table\",\"paramNoUsFlag\":0,\"paramNum\":2,\"paramUsFlag\":1}]}}");
        Intent intent = new Intent(app, Activity_guide_main.class).putExtra("name", "Guide");
        Activity_guide_main screen = Robolectric.buildActivity(Activity_guide_main.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window check May")));
        assertTrue(shows(screen, "共4人"));
        // The counts request carries the first task's sysTaskId, and the task list was asked for
        // at page 1.
        assertEquals("21", sent("/getFeedDetailCount").fields.get("sysTaskId"));
        assertEquals("1", sent("/getUserMissionList").fields.get("page"));
    }

    @Test
    public void theUnreadCountWaitsWhileTheNextTaskLoads() throws Exception {
        answer("shopguide/api/getUserMissionList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"sysTaskId\":21}]}");
        answer("shopguide/api/getFeedDetailCount", "{\"code\":102,\"dataObject\":{\"taskName\":\"Window check May\","
                + "\"totalTaskUser\":4,\"uploadUser\":2,\"userFlagNum\":1,\"sysParamBeans\":[]}}");
        Activity_guide_main screen = Robolectric.buildActivity(Activity_guide_main.class,
                new Intent(app, Activity_guide_main.class).putExtra("name", "Guide")).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Window check May")));
        // Starts are cleared so that only a start caused by the taps below can show up.
        shadowOf(screen).clearNextStartedActivities();

        screen.findViewById(R.id.next_task).performClick();             // past the one task: the next page is asked for
        screen.findViewById(R.id.feedback_data_unread).performClick();  // before it is back

        // The unread tap must start nothing while the next task is still loading.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
