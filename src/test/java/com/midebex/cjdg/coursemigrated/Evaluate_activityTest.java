/*
 * Sets a rating and a text on the evaluation screen for course 61, sends it, and checks the posted
 * fields once the screen finishes.
 */
package com.midebex.cjdg.coursemigrated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Evaluating a course (from its evaluations screen: int 2, courseId): the stars and the text are sent, the screen closes. */
public class Evaluate_activityTest extends ScreenTest {

    @Test
    public void sendsTheScoreAndTheEvaluation() throws Exception {
        answer("shopguide/api/game/addCourseComment", "{\"code\":102}");
        Intent intent = new Intent(app, Evaluate_activity.class).putExtra("int", 2).putExtra("courseId", 61L);
        Evaluate_activity screen = Robolectric.buildActivity(Evaluate_activity.class, intent).setup().get();

        // Tapping the third star sets the score to 3, which is what commentScore must carry.
        screen.findViewById(R.id.im_comment_3).performClick();
        ((EditText) screen.findViewById(R.id.ed_comment_cont)).setText("Clear and short");
        screen.findViewById(R.id.tv_comment_send).performClick();
        // Waiting for the screen to finish also gives the send time to be recorded before it is
        // looked up.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/game/addCourseComment");
        assertEquals("61", r.fields.get("courseId"));
        assertEquals("3", r.fields.get("commentScore"));
        assertEquals("Clear and short", r.fields.get("commentContent"));
    }
}
