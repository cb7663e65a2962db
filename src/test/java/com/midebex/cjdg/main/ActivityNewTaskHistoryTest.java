/*
 * Reaches ActivityNewTaskHistory the way a user does, from MainActivity's task tab menu, and
 * checks its two pager pages and the path from a finished kind to a survey's answers. KINDS is a
 * format string whose two %s fill in the names of the two task kinds, k10 and k12, each with one
 * row. The second test goes from the history screen to ActivityNewTaskSubClass and then to
 * ActivityResearchDetail. It builds each screen from the intent the previous one started, and
 * answers findShowNewTaskList anew before each build because the screens call the same path.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.ActivityHasFinishTest;
import com.midebex.cjdg.task.ActivityResearchDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The task history, opened from the task tab's menu: the unfinished and the finished task kinds; a finished kind lists its tasks. */
public class ActivityNewTaskHistoryTest extends ScreenTest {

    /**
     * String.format(KINDS, "Done", "Done") gives kinds named Done articles and Done surveys, with
     * totals 3 and 1 and templateFlag 10 and 12.
     */
    static final String KINDS = "{\"code\":102,\"dataObject\":{\"keyList\":[\"k10\",\"k12\"],\"data\":{"
            + "\"k10\":{\"name\":\"%s articles\",\"total\":3,\"rows\":[{\"taskId\":\"t5\",\"templateFlag\":10}]},"
            + "\"k12\":{\"name\":\"%s surveys\",\"total\":1,\"rows\":[{\"taskId\":\"t7\",\"templateFlag\":12}]}}}}";

    ActivityNewTaskHistory openHistory() throws Exception {
        // openMain comes from MainActivityTest and returns the built main screen.
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.main_re2).performClick();
        // main_re2 is clicked before the menu item. The intent that follows must be for the
        // history screen.
        shadowOf(main).clickMenuItem(R.id.task_menu);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityNewTaskHistory.class.getName(), opened.getComponent().getClassName());
        // The history screen is built from the intent MainActivity started, so it gets whatever
        // extras the menu set.
        return Robolectric.buildActivity(ActivityNewTaskHistory.class, opened).setup().get();
    }

    @Test
    public void bothTabsListTheirTaskKinds() throws Exception {
        answer("shopguide/api/newTask/findShowNewTaskList", String.format(KINDS, "Overdue", "Overdue"));
        ActivityNewTaskHistory screen = openHistory();
        assertTrue(waitFor(15, () -> shows(screen, "Overdue articles") && shows(screen, "Overdue surveys")));
        // The first page asks with status 3.
        assertEquals("3", sent("/newTask/findShowNewTaskList").fields.get("status"));

        // The answer is replaced before paging, so the Done names can only appear if the second
        // page sends its own request.
        answer("shopguide/api/newTask/findShowNewTaskList", String.format(KINDS, "Done", "Done"));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(waitFor(15, () -> shows(screen, "Done articles") && shows(screen, "Done surveys")));
    }

    @Test
    public void aFinishedSurveyOpensItsAnswersNotTheQuestionnaire() throws Exception {
        answer("shopguide/api/newTask/findShowNewTaskList", String.format(KINDS, "Done", "Done"));
        ActivityNewTaskHistory history = openHistory();
        ((ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(waitFor(15, () -> shows(history, "Done surveys")));
        // rowOf finds the view showing the text. The following loop climbs to the first ancestor
        // with a click listener, since the text view itself may not take the click.
        View row = ActivityHasFinishTest.rowOf(history.getWindow().getDecorView(), "Done surveys");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals(ActivityNewTaskSubClass.class.getName(), opened.getComponent().getClassName());

        // The kind holds two surveys, with relElementIds r3 and r4, so the expected researchId
        // shows which row was tapped.
        answer("shopguide/api/newTask/findShowNewTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t7\","
                + "\"taskTitle\":\"Shelf survey\",\"templateFlag\":\"12\",\"relElementIds\":\"r3\",\"publishTime\":{\"time\":0}},{\"taskId\":\"t8\",\"taskTitle\":\"Till survey\",\"templateFlag\":\"12\","
                + "\"relElementIds\":\"r4\",\"publishTime\":{\"time\":0}}]}");
        // The kind screen is built from the intent the history row started.
        ActivityNewTaskSubClass kind = Robolectric.buildActivity(ActivityNewTaskSubClass.class, opened).setup().get();
        assertTrue(waitFor(15, () -> shows(kind, "Shelf survey") && shows(kind, "Till survey")));
        row = ActivityHasFinishTest.rowOf(kind.getWindow().getDecorView(), "Shelf survey");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(kind).getNextStartedActivity();
        assertEquals(ActivityResearchDetail.class.getName(), next.getComponent().getClassName());
        // The answers screen receives relElementIds as researchId, which is r3 for Shelf survey.
        assertEquals("r3", next.getStringExtra("researchId"));
    }
}
