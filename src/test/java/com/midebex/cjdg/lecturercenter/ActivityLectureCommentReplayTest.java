/*
 * Opens the comment list for lecturer l1 with one stubbed reply. It checks that the reply is
 * shown, that the list request carries the lecturer id, and that the screen reports the comments
 * as read through updateLecturer.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The comments on a lecturer's contents, opened from the lecturer's info page ("lecturerId"). */
public class ActivityLectureCommentReplayTest extends ScreenTest {

    @Test
    public void theCommentsAreListedAndMarkedRead() throws Exception {
        answer("allstar/api/lecture/getReplyListByLecturer", "{\"code\":102,\"dataObject\":[{\"commId\":\"m1\",\"nickName\":\"Sun Li\","
                + "\"cont\":\"Great tip, thanks\"}]}");
        Intent intent = new Intent(app, ActivityLectureCommentReplay.class).putExtra("lecturerId", "l1");
        ActivityLectureCommentReplay screen = Robolectric.buildActivity(ActivityLectureCommentReplay.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Sun Li") && shows(screen, "Great tip, thanks")));
        assertEquals("l1", sent("/lecture/getReplyListByLecturer").fields.get("lecrid"));
        // No answer is stubbed for updateLecturer, so only the body the screen sent is checked,
        // with updateField set to 1.
        assertTrue(sent("/lecture/updateLecturer").body.contains("\"updateField\":\"1\""));
    }
}
