package com.midebex.cjdg.exam;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A finished exam reviewed from the user's task list (MyTask_activity: "examInfo", "ische" true). */
public class Exam_ActivityTest extends ScreenTest {

    @Test
    public void aFinishedExamShowsItsQuestionsAndScore() throws Exception {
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

        assertTrue(shows(screen, "您的得分是90"));
        assertTrue(waitFor(5, () -> shows(screen, "Which shelf sells best?")));
    }
}
