/*
 * Opens a course article with a CourseInfo extra and interface type "1", and checks the title and
 * the comment count taken from the course-info reply. It then taps play and presses back. The play
 * tap must start a screen with the reply's materialUrl. Leaving must post the study status with
 * the course id as lesson_id and the same interface type.
 */
package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.task.CourseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A course article (from Activity_Course_List): its material opens in the web screen; leaving reports the study time. */
public class Activity_Course_ArticleTest extends ScreenTest {

    @Test
    public void opensTheMaterialAndLeavingReportsTheStudy() throws Exception {
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":6,\"scorenums\":4.0,"
                + "\"checkpoints\":\"0\",\"video\":\"\",\"courseIntro\":\"\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"Till\",\"materialUrl\":\"http://127.0.0.1/till.html\"}}");
        answer("shopguide/api/emba/updateCourseLearningStatus", "{\"code\":102}");
        CourseInfo course = new CourseInfo();
        course.setCourseId(61L);
        course.setCourseName("Till basics");
        Intent intent = new Intent(app, Activity_Course_Article.class).putExtra("info", course).putExtra("interface_type", "1");
        Activity_Course_Article screen = Robolectric.buildActivity(Activity_Course_Article.class, intent).setup().get();

        // Waits for both the name from the extra and the comment count 6 from the reply, so the
        // reply is applied before play is tapped.
        assertTrue(waitFor(15, () -> shows(screen, "Till basics") && shows(screen, "6")));
        screen.findViewById(R.id.play_rel).performClick();
        assertEquals("http://127.0.0.1/till.html", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        // The status update goes out after back is pressed, so the test waits for the request to
        // be recorded before reading its fields.
        screen.onBackPressed();
        assertTrue(waitFor(15, () -> sent("/updateCourseLearningStatus") != null));
        // courseId 61L reaches the form as the text "61" in the lesson_id field.
        assertEquals("61", sent("/updateCourseLearningStatus").fields.get("lesson_id"));
        assertEquals("1", sent("/updateCourseLearningStatus").fields.get("interface_type"));
    }
}
