/*
 * Tests the manager's training tasks on a phone-sized screen. openTasks opens a growth path whose
 * menu answer gives two pages, switches to the manager page, and waits for the one task of the
 * given status to show. openTask then taps the task's teaching block and builds the activity that
 * tap starts. Robolectric records started intents but does not launch them, so each next screen is
 * built by hand from the recorded intent. The tests check the task page's layout and the study
 * plan, course chooser and answer screens that statuses 7, 5 and 6 lead to.
 */
package com.midebex.cjdg.jourey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The manager's training tasks: a growth path (ActivityGroupJourey, from the journey of home module type 99), its tab
 * manager_linear (FragmentManagerJoureyInto), and the screens a task's status opens. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class FragmentManagerJoureyIntoTest extends ScreenTest {

    /** Opens the path, taps the manager tab and returns the screen; the task list holds one task of status. */
    private ActivityGroupJourey openTasks(String status) throws Exception {
        // taskList 1 is the answer under which the path holds two fragments, the second being the
        // manager's.
        answer("om-web/growup/user/bottom/menu/find.do", "{\"code\":102,\"dataObject\":{\"taskList\":1}}");
        // Every task field the later screens read is set, with only the status varying between
        // tests.
        answer("om-web/growup/task/query.do", "{\"code\":102,\"dataObject\":[{\"pathName\":\"Sales path\",\"userName\":\"Wang Fang\","
                + "\"taskStatus\":\"" + status + "\",\"pathId\":\"p1\",\"checkpointId\":\"k1\",\"levelId\":\"l1\","
                + "\"userId\":\"8\",\"taskDetailId\":\"t1\",\"objId\":\"e1\"}]}");
        ActivityGroupJourey screen = Robolectric.buildActivity(ActivityGroupJourey.class,
                new Intent(app, ActivityGroupJourey.class).putExtra("pathId", "p1")).setup().get();
        // Both fragments must exist before the manager tab can be tapped.
        assertTrue(waitFor(15, () -> screen.fragments.size() == 2));
        tap(screen, screen.findViewById(R.id.manager_linear));
        View pager = screen.findViewById(R.id.view_pager);
        // The pager slides to the tab in its frames' computeScroll, which nothing draws here.
        assertTrue(waitFor(15, () -> {
            // Each poll advances the pager's scroll by hand; scrollX equal to the pager's width
            // means page 1 is fully in view, e.g. a width of 1080 gives scrollX 1080.
            pager.computeScroll();
            return shows(screen, "Wang Fang") && pager.getScrollX() == pager.getWidth();
        }));
        return screen;
    }

    /** Taps the task's teaching block and opens the screen of class next that it starts. */
    private <T extends Activity> T openTask(String status, Class<T> next) throws Exception {
        ActivityGroupJourey tasks = openTasks(status);
        // The teaching block lives in the manager fragment's view, fragments index 1.
        tap(tasks, tasks.fragments.get(1).getView().findViewById(R.id.teaching_linear));
        // started waits up to 5 for the tap to start an activity of class next and returns its
        // intent.
        return Robolectric.buildActivity(next, started(5, tasks, next)).setup().get();
    }

    @Test
    public void theTaskListFillsThePageAboveTheTabsWithNoSearchBarOrDialogViews() throws Exception {
        ActivityGroupJourey screen = openTasks("1");
        View page = screen.fragments.get(1).getView();
        View list = page.findViewById(R.id.recyleView);
        // The list must end above the bottom tab bar and be as tall as the pager, so it fills the
        // page.
        assertTrue(liesAbove(list, screen.findViewById(R.id.bootom)));
        assertEquals(screen.findViewById(R.id.view_pager).getHeight(), list.getHeight());
        // Views from other layouts that must not show on this page; each may be absent or hidden.
        for (int id : new int[] {R.id.tv_group_name, R.id.cancle, R.id.cruise_search_icon, R.id.iv_delete, R.id.tv_card_numer,
                R.id.tv_vip_phone, R.id.tv_vip_phone_num, R.id.submit, R.id.drive, R.id.recycler}) {
            View v = page.findViewById(id);
            assertTrue(v == null || !v.isShown());
        }
    }

    @Test
    public void aStudyPlanWithNoRequiredCoursesShowsNoneOfTheRequiredSection() throws Exception {
        // Required courses are empty while one elective exists, so only the required section must
        // be hidden.
        answer("om-web/growup/checkpoint/user/course/list.do", "{\"code\":102,\"dataObject\":{\"requiredCourses\":[],"
                + "\"electiveCourses\":[{\"courseName\":\"Fitting\",\"courseId\":\"c2\",\"status\":\"0\",\"expire\":0,\"endTime\":0}]}}");
        // Status 7 leads to the study plan.
        ActivityStudyPlan plan = openTask("7", ActivityStudyPlan.class);
        assertTrue(waitFor(15, () -> plan.findViewById(R.id.scroll).isShown()));
        // The elective part still shows, so the page is not simply empty.
        assertTrue(plan.findViewById(R.id.take).isShown());
        for (int id : new int[] {R.id.bixiu_linear_low, R.id.bixiu_rel_up, R.id.recycler_view1}) {
            assertFalse(plan.findViewById(id).isShown());
        }
    }

    @Test
    public void aCourseChosenForAPropositionShowsAndIsSubmitted() throws Exception {
        // One course to choose; save answers code 102 so the submit goes through.
        answer("om-web/growup/ck/exercise/course/list.do", "{\"code\":102,\"dataObject\":[{\"courseName\":\"Denim care\","
                + "\"courseId\":\"c9\",\"criterion\":\"\"}]}");
        answer("om-web/growup/ck/exercise/save.do", "{\"code\":102}");
        // Status 5 leads to the statement editor.
        ActivityPraphrasedEdit editor = openTask("5", ActivityPraphrasedEdit.class);
        tap(editor, editor.findViewById(R.id.course_linear));
        Intent choose = started(5, editor, ActivityChooseCourse.class);
        ActivityController<ActivityChooseCourse> opened = Robolectric.buildActivity(ActivityChooseCourse.class, choose);
        // The chooser is given a calling activity, as a launch for a result would give it, before
        // setup runs its onCreate.
        shadowOf(opened.get()).setCallingActivity(new ComponentName(app, ActivityPraphrasedEdit.class));
        ActivityChooseCourse chooser = opened.setup().get();
        assertTrue(waitFor(15, () -> shows(chooser, "Denim care")));
        tap(chooser, textView(chooser.getWindow().getDecorView(), "Denim care"));

        // Tapping a course finishes the chooser at once.
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are handed to the editor by hand, since Robolectric
        // does not deliver results between activities.
        shadowOf(editor).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(shows(editor, "Denim care"));
        // The submit button is found inside the title bar by its string resource, not by a fixed
        // text.
        tap(editor, textView(editor.findViewById(R.id.title), editor.getString(R.string.submit)));
        // The chosen course's id is what the save request carries.
        assertEquals("c9", sent("/ck/exercise/save.do").fields.get("courseId"));
    }

    @Test
    public void anAnswerThatMayNotBeRatedShowsNoPassOrRetryBar() throws Exception {
        // The only answer is of type 1 with assessFlag 2, and cantAdd is 1.
        answer("om-web/growup/ck/exercise/detail/find.do", "{\"code\":102,\"dataObject\":{\"courseName\":\"Denim care\","
                + "\"exerciseId\":\"e1\",\"cantAdd\":1,\"startTime\":0,\"endTime\":0,\"contents\":[{\"title\":\"My answer\","
                + "\"exerciseContentId\":\"a1\",\"content\":\"Text\",\"images\":\"\",\"assessFlag\":2,\"type\":1}]}}");
        answer("om-web/growup/ck/exercise/content/find.do", "{\"code\":102,\"dataObject\":{\"title\":\"My answer\","
                + "\"exerciseContentId\":\"a1\",\"content\":\"Text\",\"images\":\"\",\"comments\":[]}}");
        // Status 6 leads to the list of submitted answers.
        ActivityPraphrasedList answers = openTask("6", ActivityPraphrasedList.class);
        assertTrue(waitFor(15, () -> shows(answers, "My answer")));
        tap(answers, textView(answers.getWindow().getDecorView(), "My answer"));
        ActivityEvaluationPraphrased answer = Robolectric.buildActivity(ActivityEvaluationPraphrased.class,
                started(5, answers, ActivityEvaluationPraphrased.class)).setup().get();

        assertNotNull(sent("/ck/exercise/content/find.do"));
        assertTrue(waitFor(15, () -> answer.findViewById(R.id.scroll).isShown()));
        // With this answer the bottom bar stays hidden once the content has loaded.
        assertFalse(answer.findViewById(R.id.bottom_linear).isShown());
    }
}
