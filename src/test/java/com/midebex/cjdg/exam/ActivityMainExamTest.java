/*
 * Checks that the exam screen, started with only a title extra, asks for the waiting exams and
 * shows the one exam in the reply. The test waits up to 15 for the list to fill, because the
 * request completes asynchronously.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The exam screen, opened from a home module of type 109 (ViewUtile.getModleView): its first tab lists the exams waiting. */
public class ActivityMainExamTest extends ScreenTest {

    @Test
    public void theFirstTabListsTheExamsWaiting() throws Exception {
        answer("shopguide/api/exam/user/waitExamList", "{\"code\":102,\"dataObject\":[{\"examId\":\"e1\","
                + "\"examTitle\":\"Fabric quiz\",\"examSpecies\":1,\"examQuesNum\":5,"
                + "\"startTime\":{\"time\":1700000000000},\"endTime\":{\"time\":4102444800000}}]}");
        Intent intent = new Intent(app, ActivityMainExam.class).putExtra("name", "Exams");
        ActivityMainExam screen = Robolectric.buildActivity(ActivityMainExam.class, intent).setup().get();

        // The request is checked only after the title shows, so by then it has already been sent.
        assertTrue(waitFor(15, () -> shows(screen, "Fabric quiz")));
        assertTrue(sent("/exam/user/waitExamList") != null);
    }
}
