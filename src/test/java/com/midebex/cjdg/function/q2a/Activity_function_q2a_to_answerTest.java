/*
 * Opens the answer screen with a Question whose id is 58, types a text answer and sends it. It
 * then waits for the request and checks the question id, the text and the answer type.
 */
package com.midebex.cjdg.function.q2a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Answering a question, opened from the question detail (Activity_function_q2a_question_detail: "question"). */
public class Activity_function_q2a_to_answerTest extends ScreenTest {

    @Test
    public void aTextAnswerIsSentForTheQuestion() throws Exception {
        answer("shopguide/api/bbs/addBbsAnswer", "{\"code\":102}");
        Question question = new Question();
        // The numeric id 58 is sent as the string "58" under QId.
        question.id = 58;
        question.title = "How to wash linen";
        Intent intent = new Intent(app, Activity_function_q2a_to_answer.class).putExtra("question", question);
        Activity_function_q2a_to_answer screen = Robolectric.buildActivity(Activity_function_q2a_to_answer.class, intent)
                .setup().get();

        ((EditText) screen.findViewById(R.id.feedback_ed)).setText("Cold water, inside out");
        screen.findViewById(R.id.feedback_send).performClick();

        // Waits until the answer request is recorded, since sending does not finish on the click.
        assertTrue(waitFor(15, () -> sent("/bbs/addBbsAnswer") != null));
        StubServer.Request r = sent("/bbs/addBbsAnswer");
        assertEquals("58", r.fields.get("QId"));
        assertEquals("Cold water, inside out", r.fields.get("cont"));
        // A typed answer goes out with type 101.
        assertEquals("101", r.fields.get("type"));
    }
}
