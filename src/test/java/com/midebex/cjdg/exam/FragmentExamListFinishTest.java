/*
 * Opens the exam screen, switches its pager to the second tab and checks that the finished-exam
 * list asks for page 1 and shows the reply's exam. It also checks that the row and its to_exam
 * button each start a different screen with the exam's id. The waiting-exams endpoint gets an
 * empty reply so that the first tab loads with no rows.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.ActivityHasFinishTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The exams screen's second tab: finished exams; a row opens its details (type 1), its button the ranking. */
public class FragmentExamListFinishTest extends ScreenTest {

    @Test
    public void theFinishedTabListsTheExamsAndARowOpensItsDetails() throws Exception {
        answer("shopguide/api/exam/user/waitExamList", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/exam/user/finishExamList", "{\"code\":102,\"dataObject\":{\"rows\":[{\"examId\":\"e2\","
                + "\"examTitle\":\"Stock quiz\",\"examSpecies\":1,\"optEnabledType\":0,"
                + "\"startTime\":{\"time\":1700000000000},\"endTime\":{\"time\":1700100000000}}]}}");
        ActivityMainExam screen = Robolectric.buildActivity(ActivityMainExam.class,
                new Intent(app, ActivityMainExam.class).putExtra("name", "Exams")).setup().get();

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(waitFor(15, () -> shows(screen, "Stock quiz")));
        assertEquals("1", sent("/exam/user/finishExamList").fields.get("page"));
        View row = row(ActivityHasFinishTest.rowOf(screen.getWindow().getDecorView(), "Stock quiz"));
        row.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the later call sees
        // only the ranking start and not the detail start again.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityExamDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("e2", next.getStringExtra("examId"));
        // The default of 0 given here differs from the expected 1, so a missing "type" extra fails
        // the assertion.
        assertEquals(1, next.getIntExtra("type", 0));
        row.findViewById(R.id.to_exam).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityExamRanking.class.getName(), next.getComponent().getClassName());
        assertEquals("e2", next.getStringExtra("examId"));
    }
}
