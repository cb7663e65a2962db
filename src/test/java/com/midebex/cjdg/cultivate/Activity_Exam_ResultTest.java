/*
 * Builds the result screen from a Bundle that holds an ExamResultInfo under "result", and checks
 * the score and the title. Tapping the answers button starts Activity_Error_List. The test builds
 * that activity from the recorded intent, so the exam id travels through the real extras into its
 * request, and the answer item from the reply is then drawn.
 */
package com.midebex.cjdg.cultivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.exam.ExamResultInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A submitted level's result (Activity_MyEmigrated.onCommitBack: "bundle" with "result", "name"); a pass opens its answers. */
public class Activity_Exam_ResultTest extends ScreenTest {

    @Test
    public void aPassedLevelShowsItsScoreAndOpensItsAnswers() throws Exception {
        answer("shopguide/api/emba/getErrorItems", "{\"code\":102,\"dataObject\":[{\"question_id\":\"q1\",\"question_title\":"
                + "\"Which shelf sells best?\",\"question_type\":\"0\",\"question_des\":\"Eye level\",\"answer_list\":[{\"anwserid\":1,"
                + "\"content\":\"Eye level\",\"sign\":\"A\",\"selected\":\"1\",\"right\":\"1\"}]}]}");
        // The result is filled by hand: score 90 over 10 questions with 1 wrong, pass set to 1,
        // and exam id x2, which the answers screen must ask for.
        ExamResultInfo result = new ExamResultInfo();
        result.setPass(1);
        result.setScore("90");
        result.setTotleNum("10");
        result.setError_num("1");
        result.setExam_id("x2");
        result.setExam_name("Level two");
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", result);
        Activity_Exam_Result screen = Robolectric.buildActivity(Activity_Exam_Result.class, new Intent(app, Activity_Exam_Result.class)
                .putExtra("bundle", bundle).putExtra("name", "Level two")).setup().get();
        assertTrue(shows(screen, "90"));
        assertEquals("Level two", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());

        screen.findViewById(R.id.bt_ex_mignxi).performClick();
        // Robolectric does not run the started intent, so the test builds the next activity from
        // it.
        Activity_Error_List answers = Robolectric.buildActivity(Activity_Error_List.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(15, () -> shows(answers, "Which shelf sells best?")));
        // x2 travels from ExamResultInfo through the result screen's intent into the obj_id field.
        assertEquals("x2", sent("/emba/getErrorItems").fields.get("obj_id"));
    }
}
