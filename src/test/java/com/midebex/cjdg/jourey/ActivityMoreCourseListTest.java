/*
 * Opens a checkpoint's full course list with an InfoLevel extra and checks three things. The
 * request carries the checkpoint id, the one required course is listed, and tapping its row starts
 * the course details screen for that course with interface_type "7".
 */
package com.midebex.cjdg.jourey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.college.ActivityCourseDetailsGroup;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.task.ActivityHasFinishTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A checkpoint's full course list (jourey/FragmentCourse's "more": infoLevel): listed; a course opens its details as a checkpoint course. */
public class ActivityMoreCourseListTest extends ScreenTest {

    @Test
    public void listsTheCheckpointsCoursesAndOpensOne() throws Exception {
        // A single required course, so its row is the only one to tap.
        answer("om-web/growup/checkpoint/user/course/list.do", "{\"code\":102,\"dataObject\":{\"requiredCourses\":[{\"courseName\":\"Greeting\","
                + "\"courseId\":\"c9\",\"status\":\"0\",\"expire\":5,\"endTime\":4102444800000}]}}");
        InfoLevel level = new InfoLevel();
        level.setPathId("p1");
        level.setCheckpointId("k2");
        ActivityMoreCourseList screen = Robolectric.buildActivity(ActivityMoreCourseList.class,
                new Intent(app, ActivityMoreCourseList.class).putExtra("infoLevel", level)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Greeting")));
        // The checkpoint id set on the InfoLevel is sent as the "checkpointId" form field.
        assertEquals("k2", sent("/course/list.do").fields.get("checkpointId"));
        // Finds the text showing the course name, then climbs to its list row so the row's own
        // click handler runs.
        View row = row(ActivityHasFinishTest.rowOf(screen.getWindow().getDecorView(), "Greeting"));
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCourseDetailsGroup.class.getName(), next.getComponent().getClassName());
        // interface_type is passed as the string "7", not an int, so it is read with
        // getStringExtra.
        assertEquals("7", next.getStringExtra("interface_type"));
        assertEquals("c9", ((CourseInfo) next.getSerializableExtra("course")).getCourseId());
    }
}
