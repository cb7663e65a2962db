/*
 * Drives the exam paper screen from a prepared ExamInfo that holds one question with one option.
 * In review mode ("ische" true) the stored total score is shown. As a timed paper under a task id,
 * submitting goes to the server and opens the result screen with the reply's figures.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A finished exam reviewed from the user's task list (MyTask_activity: "examInfo", "ische" true). */
public class Exam_ActivityTest extends ScreenTest {

    @Test
    public void aFinishedExamShowsItsQuestionsAndScore() throws Exception {
        // A single question of type "0" with one option is enough to render a paper, and both
        // tests build the same one.
        Select question = new Select();
        question.setTimu("Which shelf sells best?");
        question.setType("0");
        Selected answer = new Selected();
        answer.setContent("Eye level");
        question.getSeects().add(answer);
        ExamInfo exam = new ExamInfo();
        exam.setQuestions(new ArrayList<>(java.util.Collections.singletonList(question)));
        exam.setAllScore(90);
        Exam_Activity screen = Robolectric.buildActivity(Exam_Activity.class, new Intent(app, Exam_Activity.class)
                .putExtra("examInfo", exam).putExtra("ische", true)).setup().get();

        // The score text that comes from setAllScore(90) is checked straight after setup, while
        // the question list is polled for up to 5.
        assertTrue(shows(screen, "您的得分是90"));
        assertTrue(waitFor(5, () -> shows(screen, "Which shelf sells best?")));
    }

    @Test
    public void aSubmittedPaperOpensItsResult() throws Exception {
        answer("shopguide/api/newTask/addGameTaskStatistics", "{\"code\":102,\"dataType\":102,\"dataObject\":[\"90\",\"20\",\"5\"]}");
        Select question = new Select();
        question.setTimu("Which shelf sells best?");
        question.setType("0");
        Selected answer = new Selected();
        answer.setContent("Eye level");
        question.getSeects().add(answer);
        ExamInfo exam = new ExamInfo();
        exam.setQuestions(new ArrayList<>(java.util.Collections.singletonList(question)));
        exam.setExamTime(10);
        Exam_Activity screen = Robolectric.buildActivity(Exam_Activity.class, new Intent(app, Exam_Activity.class)
                .putExtra("examInfo", exam).putExtra("taskId", "t3")).setup().get();

        // title_other starts the submission, which asks for confirmation in a dialog; tapping
        // bt_s_ok in the latest dialog confirms it.
        screen.title_other.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        Intent result = started(15, screen, Exam_detaail_activity.class);
        assertTrue(result != null);
        // num1 carries "90", the first of the three values in the statistics reply's dataObject.
        assertEquals("90", result.getStringExtra("num1"));
    }
}
