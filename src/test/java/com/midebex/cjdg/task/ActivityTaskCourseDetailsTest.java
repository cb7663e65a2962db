/*
 * Checks the course task screen end to end. It sets replies for the course details and game-over
 * requests and builds the screen from a CourseInfo extra. It waits for the course description,
 * then taps play before pressing back. The order of those two steps matters: leaving without the
 * play tap is not expected to send the game-over request. Last, it reads the task and course ids
 * from the requests the screen sent.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CourseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A course task (template 6), opened from the tasks tab (util/ViewUtile.getTaskView): the course shows; leaving after it was opened completes the task. */
public class ActivityTaskCourseDetailsTest extends ScreenTest {

    @Test
    public void showsTheCourseAndLeavingAfterWatchingCompletesTheTask() throws Exception {
        // The reply has an empty video and a set materialUrl. Its description is the text the
        // first wait looks for.
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":4,\"scorenums\":4.5,"
                + "\"checkpoints\":\"0\",\"video\":\"\",\"courseIntro\":\"intro\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"How to fold shirts\",\"materialUrl\":\"http://127.0.0.1/m.html\",\"courseName\":\"Folding\"}}");
        answer("shopguide/api/newTask/newTaskGameOver", "{\"code\":102}");
        CourseInfo course = new CourseInfo();
        course.setCourseId("c6");
        course.setTaskId("t6");
        course.setTaskTitle("Folding task");
        Intent intent = new Intent(app, ActivityTaskCourseDetails.class).putExtra("course", course).putExtra("submitType", 1);
        // setup() runs create, start and resume, so the details request is already out when the
        // wait begins.
        ActivityTaskCourseDetails screen = Robolectric.buildActivity(ActivityTaskCourseDetails.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "How to fold shirts")));
        assertEquals("c6", sent("/getCourseCommentNumsScorenNums").fields.get("courseId"));
        // This marks the course as opened before the screen is left.
        screen.findViewById(R.id.video_play).performClick();
        screen.onBackPressed();
        // Waiting on isFinishing gives the game-over request time to go out before its fields are
        // read.
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("t6", sent("/newTask/newTaskGameOver").fields.get("taskId"));
    }
}
