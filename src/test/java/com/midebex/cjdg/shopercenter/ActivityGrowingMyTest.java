/*
 * Checks that the growth path screen requests the job grade given in the jobGradeId extra, fills
 * info from the reply and lists the grade's bean courses. It also checks that the screen closes
 * when no reply is given for the request.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The growth path of one job grade ("jobGradeId"): the grade's game courses and bean courses. */
public class ActivityGrowingMyTest extends ScreenTest {

    @Test
    public void asksForTheGradeAndListsItsCourses() throws Exception {
        answer("shopguide/api/guidecenter/getJobGrade", "{\"code\":102,\"dataObject\":{\"applyPormotion\":true,"
                + "\"abilities\":[{\"abilityId\":1,\"abilityLevel\":2,\"abilityName\":\"Selling\",\"abilityValue\":60}],"
                + "\"gameCourses\":[{\"content\":\"v.mp4\",\"courseName\":\"Greeting\"}],"
                + "\"userCourseBeans\":[{\"courseName\":\"Folding\",\"isStudy\":\"1\"}]}}");
        // jobGradeId is put as an int, yet the request carries it as the string 3.
        Intent intent = new Intent(app, ActivityGrowingMy.class).putExtra("jobGradeId", 3);
        ActivityGrowingMy screen = Robolectric.buildActivity(ActivityGrowingMy.class, intent).setup().get();

        assertTrue(waitFor(15, () -> screen.info != null));
        assertEquals("3", sent("/guidecenter/getJobGrade").fields.get("jobGradeId"));
        // The grid holds one course, and its first item is the bean course, not the game course
        // from the same reply.
        assertEquals(1, screen.course_grid.getAdapter().getCount());
        assertEquals("Folding", ((com.midebex.cjdg.task.CourseInfo) screen.adapter.getItem(0)).getCourseName());
    }

    /**
     * No reply is set up here, so the grade request cannot succeed and the screen is expected to
     * finish.
     */
    @Test
    public void closesWhenTheGradeCannotBeHad() throws Exception {
        Intent intent = new Intent(app, ActivityGrowingMy.class).putExtra("jobGradeId", 3);
        ActivityGrowingMy screen = Robolectric.buildActivity(ActivityGrowingMy.class, intent).setup().get();

        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("3", sent("/guidecenter/getJobGrade").fields.get("jobGradeId"));
    }
}
