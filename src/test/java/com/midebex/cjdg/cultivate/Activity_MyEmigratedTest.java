/*
 * Opens a level's exam with the exam_id and name extras and a one-question paper reply. One test
 * checks the title and that the paper request asked for x2. The other selects the only option and
 * submits twice against a commit reply with code 101. It then checks that the last submitted
 * answer list names option 711 once. open() registers the paper reply and waits for the question
 * text, so each test starts from a drawn question.
 */
package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A level's exam, opened from a row of the break-through list (Adapter_Emigrated_List: "exam_id", "name"). */
public class Activity_MyEmigratedTest extends ScreenTest {

    /** Level two's exam, as its row opens it, once its one question (option "Eye level", id 711) has arrived. */
    private Activity_MyEmigrated open() throws Exception {
        answer("shopguide/api/emba/genExamPapers", "{\"code\":102,\"dataObject\":[{\"question_id\":\"q1\",\"question_title\":"
                + "\"Which shelf sells best?\",\"question_type\":\"0\",\"question_pic\":\"\",\"answer_list\":[{\"anwserid\":711,"
                + "\"content\":\"Eye level\",\"sign\":\"A\"}]}]}");
        Activity_MyEmigrated screen = Robolectric.buildActivity(Activity_MyEmigrated.class,
                new Intent(app, Activity_MyEmigrated.class).putExtra("exam_id", "x2").putExtra("name", "Level two")).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Which shelf sells best?")));
        return screen;
    }

    @Test
    public void showsTheLevelsFirstQuestionUnderItsName() throws Exception {
        Activity_MyEmigrated screen = open();

        assertEquals("Level two", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertEquals("x2", sent("/emba/genExamPapers").fields.get("exam_id"));
    }

    @Test
    public void aSubmitAgainAfterAFailedOneSendsEachAnswerOnce() throws Exception {
        answer("shopguide/api/emba/commitExam", "{\"code\":101,\"msg\":\"Busy\"}");
        Activity_MyEmigrated screen = open();
        tap(screen, textView(screen.getWindow().getDecorView(), "Eye level"));
        // The option counts as chosen once its exam_img background was created from
        // exam_item_select, and the test waits for that before submitting.
        assertTrue(waitFor(5, () -> shadowOf(((View) textView(screen.getWindow().getDecorView(), "Eye level").getParent())
                .findViewById(R.id.exam_img).getBackground()).getCreatedFromResId() == R.drawable.exam_item_select));

        // Each pass taps title_other and confirms with bt_s_ok in the latest dialog. It then waits
        // until the number of commitExam requests equals the pass number, so the second submit
        // follows the first reply.
        for (int submits = 1; submits <= 2; submits++) {
            tap(screen, screen.findViewById(R.id.title_other));
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();
            // The loop variable changes, so it is copied into a local that the lambda can capture.
            long count = submits;
            assertTrue(waitFor(15, () -> server.requests().stream().filter(r -> r.path.endsWith("/emba/commitExam")).count() == count));
        }
        String answers = sent("/emba/commitExam").fields.get("answer_list");
        // The whole quoted value "711," is matched, so a repeated id after the comma would fail
        // the check.
        assertTrue(answers, answers.contains("\"user_answerid\":\"711,\""));
    }
}
