package com.midebex.cjdg.college;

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
        answer("shopguide/api/emba/genExamPapers", "{\"code\":102,\"dataObject\":[{\"question_id\":\"q1\",\"question_title\":"
                + "\"Which shelf sells best?\",\"question_type\":\"0\",\"question_pic\":\"\",\"answer_list\":[{\"anwserid\":711,"
                + "\"content\":\"Floor\",\"sign\":\"A\"},{\"anwserid\":712,\"content\":\"Eye level\",\"sign\":\"B\"}]}]}");
        answer("shopguide/api/emba/commitExam", "{\"code\":102,\"dataObject\":{\"error_num\":\"0\",\"score\":\"100\",\"pass\":1}}");
        ActivityExam exam = Robolectric.buildActivity(ActivityExam.class,
                new Intent(app, ActivityExam.class).putExtra("exam_id", "e3").putExtra("name", "Level three")).setup().get();
        assertTrue(waitFor(15, () -> shows(exam, "Eye level")));

        tap(exam, textView(exam.getWindow().getDecorView(), "Eye level"));
        exam.onOptionsItemSelected(new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        assertTrue(waitFor(15, () -> sent("/emba/commitExam") != null));
        String answers = sent("/emba/commitExam").fields.get("answer_list");
        assertTrue(answers, answers.contains("\"user_answerid\":\"712,\""));
    }
}
