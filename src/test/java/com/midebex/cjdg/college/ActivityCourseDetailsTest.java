/*
 * Checks the course-details screen in two ways. First, its comment list loads, and a typed comment
 * is sent and added. Second, pressing back closes a checkpoint course after a brief look at its
 * page. The first test waits for one comment, sends a new one, and checks that it is put first and
 * that the request names the course and the text. The second primes a summary with checkpoints "1"
 * and a material page, clicks play, presses back at once and checks that the screen is finishing.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CourseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** A course's details with its comments, opened from the course list (ActivityCourseList.onItemClick). */
public class ActivityCourseDetailsTest extends ScreenTest {

    @Test
    public void showsTheCommentsAndSendsANewOne() throws Exception {
        answer("shopguide/api/game/getCourseCommentByCourseId", "{\"code\":102,\"dataObject\":[{\"commentId\":\"m1\","
                + "\"commentContent\":\"Very useful course\",\"name\":\"Zhao Min\",\"commentUser\":\"8\"}]}");
        // The add reply is primed before the screen opens, so the send below needs no further
        // setup.
        answer("shopguide/api/game/addCourseComment", "{\"code\":102,\"dataObject\":\"m2\"}");
        CourseInfo course = new CourseInfo();
        course.setCourseId("c1");
        course.setCourseName("Shelf care");
        Intent intent = new Intent(app, ActivityCourseDetails.class).putExtra("course", course).putExtra("interface_type", "3");
        ActivityCourseDetails screen = Robolectric.buildActivity(ActivityCourseDetails.class, intent).setup().get();

        assertTrue(waitFor(15, () -> screen.list.size() == 1));
        assertEquals("Very useful course", screen.list.get(0).getCommentContent());
        assertEquals("c1", sent("/game/getCourseCommentByCourseId").fields.get("courseId"));
        ((EditText) screen.findViewById(R.id.ed_content)).setText("Tried it today");
        screen.findViewById(R.id.send_bt).performClick();
        assertTrue(waitFor(15, () -> screen.list.size() == 2));
        // The sent comment is put at index 0, ahead of the loaded one.
        assertEquals("Tried it today", screen.list.get(0).getCommentContent());
        StubServer.Request r = sent("/game/addCourseComment");
        assertEquals("c1", r.fields.get("courseId"));
        assertEquals("Tried it today", r.fields.get("commentContent"));
    }

    @Test
    public void backClosesACheckpointCourseOpenedOnlyBriefly() throws Exception {
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":0,\"scorenums\":0,"
                + "\"checkpoints\":\"1\",\"video\":\"\",\"courseIntro\":\"\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"Folding\",\"materialUrl\":\"http://127.0.0.1/fold.html\",\"courseName\":\"Folding\",\"contentType\":\"1\"}}");
        CourseInfo course = new CourseInfo();
        course.setCourseId("c8");
        // interface_type "7" opens this as a checkpoint course, unlike the "3" of the first test.
        Intent intent = new Intent(app, ActivityCourseDetails.class).putExtra("course", course).putExtra("interface_type", "7");
        ActivityCourseDetails screen = Robolectric.buildActivity(ActivityCourseDetails.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Folding")));

        screen.video_play.performClick(); // reads the course's page, then comes back at once
        screen.onBackPressed();

        assertTrue(screen.isFinishing());
    }
}
