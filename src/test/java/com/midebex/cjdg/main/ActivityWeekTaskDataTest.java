/*
 * Builds ActivityWeekTaskData with one task answered. It checks that the list shows the task, and
 * that the request asks from this week's Monday at midnight, page 1.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.TextUtil;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;

/** This week's task data: the tasks since this week's Monday. */
public class ActivityWeekTaskDataTest extends ScreenTest {

    @Test
    public void listsThisWeeksTasks() throws Exception {
        answer("shopguide/api/newTask/findShowNewTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t4\","
                + "\"taskTitle\":\"Shelf check\",\"gold\":3,\"endTimeLong\":0}]}");
        ActivityWeekTaskData screen = Robolectric.buildActivity(ActivityWeekTaskData.class,
                new Intent(app, ActivityWeekTaskData.class)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Shelf check")));
        // The expected start uses the same TextUtil.getThisWeekMonday, formatted as yyyy-MM-dd
        // plus 00:00:00, so the check holds in whichever week the test runs.
        String monday = new SimpleDateFormat("yyyy-MM-dd").format(TextUtil.getThisWeekMonday()) + " 00:00:00";
        assertEquals(monday, sent("/newTask/findShowNewTaskList").fields.get("beginTime"));
        // The page is sent as the string 1.
        assertEquals("1", sent("/newTask/findShowNewTaskList").fields.get("page"));
    }
}
