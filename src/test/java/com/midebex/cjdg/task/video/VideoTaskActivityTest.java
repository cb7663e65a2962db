/*
 * Covers the video course screen, built from a task.CourseInfo extra. The first test waits for the
 * course name and comment count and checks the details were requested by course id. It then taps
 * play, confirms the network warning, and expects the player to start with the full video address.
 * The second test opens the course with notOther set and checks the submit button starts hidden.
 * It plays, returns from the player, and expects the submit to send the task id and close the
 * screen.
 */
package com.midebex.cjdg.task.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.CourseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A video course, opened from my courses (task/MyCoures_activity, content type other than "1"). */
public class VideoTaskActivityTest extends ScreenTest {

    @Test
    public void showsTheCourseAndPlayOpensThePlayerWithTheVideo() throws Exception {
        // video holds a relative path, which the player receives joined to the video host.
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":7,\"scorenums\":3.0,"
                + "\"checkpoints\":\"0\",\"video\":\"v/fold.mp4\",\"courseIntro\":\"intro\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"Folding shirts\",\"materialUrl\":\"\"}}");
        CourseInfo course = new CourseInfo();
        course.setCourseId(77L);
        course.setCourseName("Shirt folding");
        Intent intent = new Intent(app, VideoTaskActivity.class).putExtra("info", course);
        VideoTaskActivity screen = Robolectric.buildActivity(VideoTaskActivity.class, intent).setup().get();

        // 7 is the comment count from the reply. The course name comes from the intent's
        // CourseInfo, since this reply has no courseName.
        assertTrue(waitFor(15, () -> shows(screen, "Shirt folding") && shows(screen, "7")));
        assertEquals("77", sent("/getCourseCommentNumsScorenNums").fields.get("courseId"));
        screen.findViewById(R.id.play_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick(); // the mobile-network warning
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
        // The address is the video host followed by the relative path from the reply.
        assertEquals("http://video-cdn.example/v/fold.mp4", next.getStringExtra("video_url"));
    }

    @Test
    public void aCourseFromTheCourseListIsSubmittedOnceItsVideoWasWatched() throws Exception {
        // A sparse reply without scorenums or material, so the screen has to cope with missing
        // fields.
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":27,"
                + "\"checkpoints\":\"0\",\"video\":\"v/greet.mp4\",\"courseDescription\":\"Greeting\"}}");
        answer("shopguide/api/newTask/newTaskGameOver", "{\"code\":102}");
        CourseInfo course = new CourseInfo();
        course.setCourseId(78L);
        course.setTaskId("t4");
        course.setCourseName("Greeting customers");
        Intent intent = new Intent(app, VideoTaskActivity.class).putExtra("info", course).putExtra("notOther", true);
        ActivityController<VideoTaskActivity> controller = Robolectric.buildActivity(VideoTaskActivity.class, intent).setup();
        VideoTaskActivity screen = controller.get();
        assertTrue(waitFor(15, () -> shows(screen, "Greeting customers") && shows(screen, "27")));
        // The submit button stays hidden until the video has been played.
        assertEquals(View.GONE, screen.findViewById(R.id.title_other).getVisibility());

        screen.findViewById(R.id.play_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();
        // Pausing then resuming runs the screen's return path as if the player had closed, and the
        // submit is clicked only after that.
        controller.pause().resume(); // back from the player
        screen.findViewById(R.id.title_other).performClick();
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("t4", sent("/newTask/newTaskGameOver").fields.get("taskId"));
    }
}
