/*
 * Walks through taking an exam: the stubbed exam detail loads, its start button launches the exam
 * screen, and an answer is given. Submission goes through the options item with id 1 and the
 * dialog's OK button. The tests then inspect the curObject field of the submit request: the chosen
 * option must be the only answer id in it, and a pasted fill-in answer must be cut to 200
 * characters.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Taking an exam: its details (from the waiting list) start it, an answer is chosen, the paper is submitted with it. */
public class ActivityExaminationTest extends ScreenTest {

    @Test
    public void theChosenAnswerGoesOutWithThePaper() throws Exception {
        answer("shopguide/api/exam/getExamQuestionInfoByExamId", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examTime\":10,\"isAnswer\":1,\"showtype\":\"0\",\"description\":\"Ten minutes\",\"questions\":[{\"questionId\":\"q1\","
                + "\"title\":\"Which is cotton?\",\"questionType\":0,\"answers\":[{\"answerId\":\"a1\",\"content\":\"Denim\",\"isRight\":1},"
                + "{\"answerId\":\"a2\",\"content\":\"Nylon\",\"isRight\":0}]}]}}");
        // The submit stub only needs code 102 so the request completes; the test checks what was
        // sent, not this answer.
        answer("shopguide/api/exam/submit", "{\"code\":102,\"dataObject\":[\"90\",1,0,0,5,1,\"s7\"]}");
        ActivityExamDetail detail = Robolectric.buildActivity(ActivityExamDetail.class,
                new Intent(app, ActivityExamDetail.class).putExtra("examId", "35")).setup().get();
        assertTrue(waitFor(15, () -> shows(detail, "Ten minutes")));
        detail.findViewById(R.id.start_exam).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        // The start button must launch ActivityExamination; its intent is reused to build that
        // screen.
        assertEquals(ActivityExamination.class.getName(), start.getComponent().getClassName());

        ActivityExamination exam = Robolectric.buildActivity(ActivityExamination.class, start).setup().get();
        ExpandableListView questions = exam.findViewById(R.id.kaoshi_listview);
        // An always-false condition, used only to let the questions load for a second.
        waitFor(1, () -> false);
        assertTrue(shows(exam, "Which is cotton?"));
        // The flat position counts the group row first and then its children, so this only selects
        // Nylon while group 0 is expanded.
        questions.performItemClick(null, 2, questions.getItemIdAtPosition(2)); // group 0, child 1: "Nylon"
        // Menu item id 1 triggers submission, which opens a confirmation dialog.
        exam.onOptionsItemSelected(new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        assertTrue(waitFor(15, () -> sent("/exam/submit") != null));
        StubServer.Request r = sent("/exam/submit");
        assertEquals("35", r.fields.get("examId"));
        // The payload is passed as the assertion message so it is printed on failure.
        assertTrue(r.fields.get("curObject"), r.fields.get("curObject").contains("\"answerId\":\"a2\""));
        // Denim's id a1 must be absent entirely, so only the chosen option is sent.
        assertTrue(r.fields.get("curObject"), !r.fields.get("curObject").contains("a1"));
    }

    @Test
    public void aPastedOverlongBlankAnswerGoesOutCutToTheLimit() throws Exception {
        answer("shopguide/api/exam/getExamQuestionInfoByExamId", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examTime\":10,\"isAnswer\":1,\"showtype\":\"0\",\"description\":\"Ten minutes\",\"questions\":[{\"questionId\":\"q1\","
                + "\"title\":\"Cotton is a _ fibre\",\"questionType\":3,\"answers\":[{\"answerId\":\"a1\",\"content\":\"\"}]}]}}");
        answer("shopguide/api/exam/submit", "{\"code\":102,\"dataObject\":[\"90\",1,0,0,5,1,\"s7\"]}");
        ActivityExamDetail detail = Robolectric.buildActivity(ActivityExamDetail.class,
                new Intent(app, ActivityExamDetail.class).putExtra("examId", "35")).setup().get();
        assertTrue(waitFor(15, () -> shows(detail, "Ten minutes")));
        detail.findViewById(R.id.start_exam).performClick();
        ActivityExamination exam = Robolectric.buildActivity(ActivityExamination.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(1, () -> false);
        // A fresh char array is all '\0', so replacing it gives exactly 200 'n' characters.
        String answer200 = new String(new char[200]).replace('\0', 'n');
        ((EditText) exam.findViewById(R.id.ed_fill_answer)).setText(answer200 + "tail");
        exam.onOptionsItemSelected(new RoboMenuItem(1));
        // A dialog only appears if the filled blank is taken as answered.
        assertTrue("the blank counts as answered", ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        StubServer.Request r = sent("/exam/submit");
        // The content must be exactly the 200 characters followed by the closing quote, so the
        // extra "tail" was dropped.
        assertTrue(r.fields.get("curObject"), r.fields.get("curObject").contains("\"content\":\"" + answer200 + "\""));
    }
}
