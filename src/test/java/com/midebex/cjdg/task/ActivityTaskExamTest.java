/*
 * Drives an exam task through its info screen into the exam, then inspects the answers the exam
 * submits. Both tests set replies for the exam list and the statistics request, open
 * ActivityExamInfo with a task id, and wait for the exam time so the list has arrived. They then
 * tap start and build the exam from the intent the info screen launched. Each answers, picks menu
 * item 1, confirms the dialog, and reads the curObject field of the statistics request, where the
 * answers arrive as JSON text.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.InfoTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** A task's exam, started from its details' "Start exam": a tapped option is picked and sent alone. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityTaskExamTest extends ScreenTest {

    @Test
    public void aTappedOptionIsSelectedAndSentAlone() throws Exception {
        // One single-choice question (questionType "0") with two options, where a1 is marked
        // right. The test picks a2, the wrong one, so the check cannot pass merely because the
        // right answer is sent by default.
        answer("shopguide/api/newTask/getExamList", "{\"code\":102,\"dataObject\":{\"examId\":35,\"examTitle\":\"Fabric quiz\","
                + "\"examTime\":10,\"closed\":\"0\",\"hasExam\":\"0\",\"showtype\":\"0\",\"isAnswer\":1,\"questions\":[{\"questionId\":\"q1\","
                + "\"title\":\"Which is cotton?\",\"questionType\":\"0\",\"answers\":[{\"answerId\":\"a1\",\"content\":\"Denim\",\"isRight\":1},"
                + "{\"answerId\":\"a2\",\"content\":\"Nylon\",\"isRight\":0}]}]}}");
        answer("shopguide/api/newTask/addGameTaskStatistics", "{\"code\":102,\"dataObject\":[\"90\",1,0,0,5]}");
        InfoTask task = new InfoTask();
        task.setTaskId("t5");
        ActivityExamInfo info = Robolectric.buildActivity(ActivityExamInfo.class, new Intent(app, ActivityExamInfo.class)
                .putExtra("taskInfo", task).putExtra("submitType", 1)).setup().get();
        assertTrue(waitFor(15, () -> shows(info.findViewById(R.id.exam_time), "10")));
        tap(info, info.findViewById(R.id.start_exam));
        // started(5, ...) yields the intent the info screen launched. Building the exam from it
        // carries over whatever extras the info screen put in.
        ActivityTaskExam exam = Robolectric.buildActivity(ActivityTaskExam.class, started(5, info, ActivityTaskExam.class)).setup().get();

        // The option is found by its shown text, not by position.
        tap(exam, textView(exam.getWindow().getDecorView(), "Nylon"));
        waitFor(1, () -> false); // a list takes a tap once the press has shown
        // Menu item id 1 is taken here as submit; confirming its dialog with bt_s_ok sends the
        // answers.
        exam.onOptionsItemSelected(new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        assertTrue(waitFor(15, () -> sent("/newTask/addGameTaskStatistics") != null));
        String answers = sent("/newTask/addGameTaskStatistics").fields.get("curObject");
        // Passing answers as the message shows the whole sent text on failure. a1 must be absent
        // entirely, not merely unselected.
        assertTrue(answers, answers.contains("\"answerId\":\"a2\"") && !answers.contains("a1"));
    }

    @Test
    public void aBlankCutToItsLimitIsSentAsShown() throws Exception {
        StringBuilder blanks = new StringBuilder(); // six blanks: past the fifth a blank is labelled by its number
        // Builds six empty answers, b1 to b6, separated by commas. When i == 1 the prefix is
        // empty, so no comma comes before the first.
        for (int i = 1; i <= 6; i++) blanks.append(i == 1 ? "" : ",").append("{\"answerId\":\"b" + i + "\",\"content\":\"\",\"isRight\":0}");
        // questionType "3" is a fill-in question with one blank per answer; isAnswer is 0 here,
        // unlike in the first test.
        answer("shopguide/api/newTask/getExamList", "{\"code\":102,\"dataObject\":{\"examId\":36,\"examTitle\":\"Fabric words\","
                + "\"examTime\":10,\"closed\":\"0\",\"hasExam\":\"0\",\"showtype\":\"0\",\"isAnswer\":0,\"questions\":[{\"questionId\":\"q1\","
                + "\"title\":\"Denim is woven from _ _ _ _ _ _\",\"questionType\":\"3\",\"answers\":[" + blanks + "]}]}}");
        answer("shopguide/api/newTask/addGameTaskStatistics", "{\"code\":102,\"dataObject\":[\"90\",1,0,0,5]}");
        InfoTask task = new InfoTask();
        task.setTaskId("t6");
        ActivityExamInfo info = Robolectric.buildActivity(ActivityExamInfo.class, new Intent(app, ActivityExamInfo.class)
                .putExtra("taskInfo", task).putExtra("submitType", 1)).setup().get();
        assertTrue(waitFor(15, () -> shows(info.findViewById(R.id.exam_time), "10")));
        tap(info, info.findViewById(R.id.start_exam));
        ActivityTaskExam exam = Robolectric.buildActivity(ActivityTaskExam.class, started(5, info, ActivityTaskExam.class)).setup().get();

        // Both labels must show: the fifth blank keeps its circled number and the sixth a plain
        // one.
        assertTrue(shows(exam, "填空项⑤：") && shows(exam, "填空项6："));
        // The limit comes from the resources, so the test follows the integer resource if it
        // changes.
        int limit = exam.getResources().getInteger(R.integer.limit_fill_num);
        EditText blank = exam.findViewById(R.id.ed_fill_answer);
        // The 18-character phrase is repeated limit/10 times. With a limit of 50, for example,
        // that is 5 × 18 = 90 characters, which the field cuts to 50.
        blank.setText("cotton twill yarn ".repeat(limit / 10));
        // The text is read back after the field has cut it, so the check compares with what is
        // shown, not what was typed.
        String shown = blank.getText().toString();
        exam.onOptionsItemSelected(new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        assertTrue(waitFor(15, () -> sent("/newTask/addGameTaskStatistics") != null));
        String answers = sent("/newTask/addGameTaskStatistics").fields.get("curObject");
        // Two conditions must hold. The shown length must equal the limit, which proves the cut
        // happened, and the sent content must match the cut text exactly.
        assertTrue(answers, shown.length() == limit && answers.contains("\"content\":\"" + shown + "\""));
    }
}
