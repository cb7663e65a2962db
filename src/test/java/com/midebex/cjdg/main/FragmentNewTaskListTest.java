/*
 * Robolectric tests of the task tab, which opens when main_re2 is tapped. Each test stubs the
 * server's task-list answer and waits for the rows to be drawn. The first test checks the request
 * fields. The other two follow the "Read the rules" task row through a pause and resume of the
 * activity controller, and check that the user's gold held by UserManager grows by the task's gold
 * once and is not added again on a second round.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.ActivityHasFinishTest;
import com.midebex.cjdg.task.ActivityTaskArticle;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The task list of the main screen's task tab. */
public class FragmentNewTaskListTest extends ScreenTest {

    @Test
    public void theTaskTabListsTheUnfinishedTasks() throws Exception {
        answer("shopguide/api/newTask/findShowNewTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t9\","
                + "\"taskTitle\":\"Window display\",\"gold\":5,\"taskIntro\":\"Dress the window\",\"endTimeLong\":4102444800000}]}");
        MainActivity main = MainActivityTest.openMain();

        main.findViewById(R.id.main_re2).performClick();

        // waitFor keeps retrying the check up to its limit of 15, because the list comes back from
        // the stub server some time after the click.
        assertTrue(waitFor(15, () -> shows(main, "Window display")));
        StubServer.Request r = sent("/newTask/findShowNewTaskList");
        // The request must carry the user's token in its authorization and ask for the first page
        // of ten rows.
        assertEquals("tok-1", r.authorization);
        assertEquals("1", r.fields.get("page"));
        assertEquals("10", r.fields.get("rows"));
    }

    @Test
    public void aDoneArticleTaskLeavesTheTabAndItsGoldIsAdded() throws Exception {
        // There are two tasks: t5 with templateFlag 10, worth 5 gold, which this test completes
        // through the article screen, and t9 with flag 3, worth 2, which must stay listed.
        answer("shopguide/api/newTask/findShowNewTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t5\",\"taskTitle\":\"Read the rules\","
                + "\"templateFlag\":\"10\",\"gold\":5},{\"taskId\":\"t9\",\"taskTitle\":\"Window display\",\"templateFlag\":\"3\",\"gold\":2}]}");
        // Both article calls answer with code 102, the same code every stub in these tests uses
        // for a good reply.
        answer("shopguide/api/newTask/getArticleList", "{\"code\":102,\"dataObject\":{\"articleId\":\"a9\",\"title\":\"Window rules\"}}");
        answer("shopguide/api/newTask/addGameTaskAtricle", "{\"code\":102}");
        // The starting gold of 15 plus t5's 5 gives the 20 asserted at the end.
        UserManager.getUser().setGold(15);
        Intent intent = new Intent(app, MainActivity.class).putExtra("jpushType", 0);
        // The screen is built through a controller rather than openMain, so the test can pause and
        // resume it around the article screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_re2).performClick();
        assertTrue(waitFor(15, () -> shows(main, "Read the rules")));

        // rowOf finds a view showing the title. Climbing parents until one holds task_rel reaches
        // the row whose task_rel takes the click.
        View row = ActivityHasFinishTest.rowOf(main.getWindow().getDecorView(), "Read the rules");
        while (row.findViewById(R.id.task_rel) == null) row = (View) row.getParent();
        row.findViewById(R.id.task_rel).performClick();
        // The main screen is paused while the article screen runs and resumed only after that
        // screen is finishing, so the tab is checked again after the resume.
        controller.pause();
        // The intent the row click started is built into a real ActivityTaskArticle, so its
        // article can load and be finished.
        ActivityTaskArticle article = Robolectric.buildActivity(ActivityTaskArticle.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(15, () -> shows(article, "Window rules")));
        article.findViewById(R.id.article_finish).performClick();
        assertTrue(waitFor(15, article::isFinishing));
        controller.resume();

        // After the resume, t5 must be gone while t9 stays. The animation label reads "+5" and the
        // gold reads 15 + 5 = 20.
        assertTrue(waitFor(15, () -> !shows(main, "Read the rules") && shows(main, "Window display")));
        assertEquals("+5", ((TextView) main.findViewById(R.id.gold_tv_animate)).getText().toString());
        assertEquals(20, UserManager.getUser().getGold());
    }

    @Test
    public void aLaterTaskListRefreshDoesNotAddTheDoneTasksGoldAgain() throws Exception {
        answer("shopguide/api/newTask/findShowNewTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"t5\",\"taskTitle\":\"Read the rules\","
                + "\"templateFlag\":\"10\",\"gold\":5},{\"taskId\":\"t9\",\"taskTitle\":\"Window display\",\"templateFlag\":\"3\",\"gold\":2}]}");
        UserManager.getUser().setGold(15);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("jpushType", 0)).setup();
        MainActivity main = controller.get();
        // Here the article screen is never built; only the row click and the pause and resume
        // rounds are exercised.
        main.findViewById(R.id.main_re2).performClick();
        assertTrue(waitFor(15, () -> shows(main, "Read the rules")));
        View row = ActivityHasFinishTest.rowOf(main.getWindow().getDecorView(), "Read the rules");
        while (row.findViewById(R.id.task_rel) == null) row = (View) row.getParent();
        row.findViewById(R.id.task_rel).performClick();

        controller.pause();
        // Called while the screen is paused, before the resume. After this first round the gold
        // must read 15 + 5 = 20.
        TextUtil.isNeedRefreshFragmentTask();
        controller.resume();
        assertEquals(20, UserManager.getUser().getGold());
        // A later refresh (the user's info was edited, say) must not pay the same task again.
        controller.pause();
        // The second round repeats the same steps; the gold staying at 20 shows the task's 5 is
        // paid once.
        TextUtil.isNeedRefreshFragmentTask();
        controller.resume();
        assertEquals(20, UserManager.getUser().getGold());
    }
}
