/*
 * Checks the task history pager: the finished tab loads page 1 of completed tasks, and a row with
 * templateFlag "10" opens ActivityTaskArticle with its task id. Switching to the second tab loads
 * page 1 of the overdue unfinished tasks. rowOf finds a row by its text so the test can climb from
 * there to the row's clickable container.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The task history: finished tasks first, overdue unfinished tasks second; a row opens the task. */
public class ActivityHasFinishTest extends ScreenTest {

    /**
     * Depth-first search over the view tree. It returns the first TextView whose text contains the
     * given text, or null if no view matches.
     */
    public static View rowOf(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        // Children are searched in order and the first hit is returned, so an earlier match hides
        // any later one.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = rowOf(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void theFinishedTabListsTasksAndARowOpensTheArticleTask() throws Exception {
        answer("shopguide/api/newTask/findCompleteTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t8\",\"taskTitle\":\"Read the window rules\","
                + "\"templateFlag\":\"10\",\"gold\":5,\"energyVal\":0,\"feedIsBackNum\":0,\"abilityExp\":0,\"relElementIds\":\"a9\"}]}");
        ActivityHasFinish screen = Robolectric.buildActivity(ActivityHasFinish.class).setup().get();

        // Rows fill in after the request returns, so the test waits for the task title.
        assertTrue(waitFor(15, () -> shows(screen, "Read the window rules")));
        assertEquals("1", sent("/newTask/findCompleteTaskList").fields.get("page"));
        // The match is the title's TextView; the loop below climbs to the first ancestor that
        // contains the task_rel view.
        View row = rowOf(screen.getWindow().getDecorView(), "Read the window rules");
        while (row.findViewById(R.id.task_rel) == null) row = (View) row.getParent();
        // The click handler sits on task_rel, not on the title text, which is why the test climbs
        // before clicking.
        row.findViewById(R.id.task_rel).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // templateFlag "10" leads to the article task screen.
        assertEquals(ActivityTaskArticle.class.getName(), next.getComponent().getClassName());
        // The row's taskId is passed under the "taskId" extra.
        assertEquals("t8", next.getStringExtra("taskId"));
    }

    @Test
    public void theUnfinishedTabListsTheOverdueTasks() throws Exception {
        // The finished tab gets an empty list, so the only rows come from the unfinished request.
        answer("shopguide/api/newTask/findCompleteTaskList", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/newTask/findUnFinishedTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t9\",\"taskTitle\":\"Count the stock\","
                + "\"templateFlag\":\"3\",\"gold\":2,\"energyVal\":0,\"feedIsBackNum\":0,\"abilityExp\":0,\"relElementIds\":\"\"}]}");
        ActivityHasFinish screen = Robolectric.buildActivity(ActivityHasFinish.class).setup().get();

        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The unfinished list is fetched once its tab is selected, so the test waits after
        // switching pages.
        assertTrue(waitFor(15, () -> shows(screen, "Count the stock")));
        assertEquals("1", sent("/newTask/findUnFinishedTaskList").fields.get("page"));
    }
}
