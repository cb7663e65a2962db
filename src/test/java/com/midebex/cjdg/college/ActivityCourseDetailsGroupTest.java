/*
 * Checks that the group course-details screen, opened the way a journey checkpoint opens it, shows
 * the course summary and its comments. The course object carries only an id and a name. The
 * description and the comment come from primed replies, and the summary request must name course
 * c9 from that object. The phone-screen qualifier applies to every test in the class.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLevel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

/** A journey checkpoint's course (jourey/ActivityMoreCourseList: interface_type 7, leInfo, course, tag 4): its details and comments. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN) // its list has room beside the buttons there
public class ActivityCourseDetailsGroupTest extends ScreenTest {

    @Test
    public void showsTheCourseAndItsComments() throws Exception {
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":1,\"scorenums\":4.0,"
                + "\"checkpoints\":\"0\",\"video\":\"\",\"courseIntro\":\"intro\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"Greeting at the door\",\"materialUrl\":\"\",\"courseName\":\"Greeting\",\"contentType\":\"1\"}}");
        answer("shopguide/api/game/getCourseCommentByCourseId", "{\"code\":102,\"dataObject\":[{\"commentId\":\"m3\","
                + "\"commentContent\":\"Smile first\",\"name\":\"Zhao Min\",\"commentUser\":\"8\"}]}");
        CourseInfo course = new CourseInfo();
        course.setCourseId("c9");
        course.setCourseName("Greeting");
        // An empty level object fills the leInfo extra, and this test reads none of its fields.
        InfoLevel level = new InfoLevel();
        Intent intent = new Intent(app, ActivityCourseDetailsGroup.class).putExtra("interface_type", "7").putExtra("leInfo", level)
                .putExtra("course", course).putExtra("tag", 4);
        ActivityCourseDetailsGroup screen = Robolectric.buildActivity(ActivityCourseDetailsGroup.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Greeting at the door") && shows(screen, "Smile first")));
        // The courseId field of the summary request must match the id set on the course extra, not
        // any id from a reply.
        assertEquals("c9", sent("/getCourseCommentNumsScorenNums").fields.get("courseId"));
    }
}
