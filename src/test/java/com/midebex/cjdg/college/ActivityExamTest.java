/*
 * Checks that the exam sends the option actually tapped for each question, including after a
 * submit the screen refuses. Each test opens the exam through open, which primes the paper and the
 * commit reply and waits for the first question. It then uses pickAndSubmit to tap an option by
 * its text, choose the submit action and confirm the dialog. Finally it searches the commit
 * request's answer_list for the expected user_answerid strings, each an answer id followed by a
 * comma.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** A training plan level's exam (ActivityChapterList: "exam_id", "name"): the option tapped is the one sent. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityExamTest extends ScreenTest {

    @Test
    public void aTappedOptionIsSelectedAndSentAlone() throws Exception {
        ActivityExam exam = open("{\"question_id\":\"q1\",\"question_title\":\"Which shelf sells best?\",\"question_type\":\"0\","
                + "\"question_pic\":\"\",\"answer_list\":[{\"anwserid\":711,\"content\":\"Floor\",\"sign\":\"A\"},"
                + "{\"anwserid\":712,\"content\":\"Eye level\",\"sign\":\"B\"}]}");
        pickAndSubmit(exam, "Eye level");

        assertTrue(waitFor(15, () -> sent("/emba/commitExam") != null));
        String answers = sent("/emba/commitExam").fields.get("answer_list");
        // With options 711 and 712, tapping Eye level must send its id, 712, followed by a comma.
        assertTrue(answers, answers.contains("\"user_answerid\":\"712,\""));
    }

    @Test
    public void aSubmitRefusedForABlankQuestionDoesNotRepeatTheEarlierAnswers() throws Exception {
        ActivityExam exam = open("{\"question_id\":\"q1\",\"question_title\":\"Which shelf sells best?\",\"question_type\":\"0\","
                + "\"question_pic\":\"\",\"answer_list\":[{\"anwserid\":711,\"content\":\"Floor\",\"sign\":\"A\"}]},"
                + "{\"question_id\":\"q2\",\"question_title\":\"Which day is busiest?\",\"question_type\":\"0\",\"question_pic\":\"\","
                + "\"answer_list\":[{\"anwserid\":721,\"content\":\"Saturday\",\"sign\":\"A\"}]}");
        // The second question is still blank, so this submit is refused and nothing reaches the
        // commit endpoint.
        pickAndSubmit(exam, "Floor");
        assertNull(sent("/emba/commitExam"));

        // This moves to question two, and seeing its option text confirms the page turned.
        tap(exam, exam.findViewById(R.id.next));
        assertTrue(waitFor(15, () -> shows(exam, "Saturday")));
        pickAndSubmit(exam, "Saturday");

        assertTrue(waitFor(15, () -> sent("/emba/commitExam") != null));
        String answers = sent("/emba/commitExam").fields.get("answer_list");
        // Question one must still carry 711 from before the refused submit, and question two must
        // carry 721.
        assertTrue(answers, answers.contains("\"user_answerid\":\"711,\"") && answers.contains("\"user_answerid\":\"721,\""));
    }

    @Test
    public void anOptionTappedAfterARefusedSubmitIsTheOneSent() throws Exception {
        ActivityExam exam = open("{\"question_id\":\"q1\",\"question_title\":\"Which shelf sells best?\",\"question_type\":\"0\","
                + "\"question_pic\":\"\",\"answer_list\":[{\"anwserid\":712,\"content\":\"Eye level\",\"sign\":\"A\"},"
                + "{\"anwserid\":711,\"content\":\"Floor\",\"sign\":\"B\"}]}");
        exam.onOptionsItemSelected(new RoboMenuItem(1)); // submitted before picking: refused
        // Confirming the dialog is what attempts the commit, and with no option picked nothing is
        // sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();
        assertNull(sent("/emba/commitExam"));

        pickAndSubmit(exam, "Eye level");

        assertTrue(waitFor(15, () -> sent("/emba/commitExam") != null));
        String answers = sent("/emba/commitExam").fields.get("answer_list");
        // Eye level is listed first here but second in the first test, and 712 is expected both
        // times. So the sent id follows the tapped option, not its position.
        assertTrue(answers, answers.contains("\"user_answerid\":\"712,\""));
    }

    /** Level three's exam, as ActivityChapterList opens it, once the paper of these questions has arrived. */
    private ActivityExam open(String questions) throws Exception {
        // Both replies are primed before the screen is built, because the wait below needs the
        // paper to arrive during setup.
        answer("shopguide/api/emba/genExamPapers", "{\"code\":102,\"dataObject\":[" + questions + "]}");
        answer("shopguide/api/emba/commitExam", "{\"code\":102,\"dataObject\":{\"error_num\":\"0\",\"score\":\"100\",\"pass\":1}}");
        ActivityExam exam = Robolectric.buildActivity(ActivityExam.class,
                new Intent(app, ActivityExam.class).putExtra("exam_id", "e3").putExtra("name", "Level three")).setup().get();
        // Waiting for the first question's title ensures the paper is shown before any option is
        // tapped.
        assertTrue(waitFor(15, () -> shows(exam, "Which shelf sells best?")));
        return exam;
    }

    /** Taps the option, then the bar's submit action and the dialog's OK. */
    private void pickAndSubmit(ActivityExam exam, String option) {
        // Options are found by their visible text, so the tests need each option text to appear
        // only once on screen.
        tap(exam, textView(exam.getWindow().getDecorView(), option));
        // Menu item 1 is the bar's submit action, and the OK in the dialog that follows is what
        // leads to the commit request.
        exam.onOptionsItemSelected(new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();
    }
}
