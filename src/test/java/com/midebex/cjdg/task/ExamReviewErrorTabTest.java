/*
 * Covers the review of a finished exam. The helper sets a reply with two questions, one marked
 * right and one wrong, and opens the info screen with submitType 3. It then follows the start
 * button to whichever review screen the showtype leads to. showtype "1" is checked with
 * ActivityExamError and "0" with ActivityTaskExam; each taps the error tab and expects only q2.
 * The last test opens ActivityExamError directly to see how a fill-in title containing a less-than
 * sign is drawn.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.InfoTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The review of a finished exam task: its "Error" tab shows only the questions answered wrongly. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ExamReviewErrorTabTest extends ScreenTest {

    /** Opens the finished exam task as the finished-task list does (ViewUtile.turnTaskViewFinish) and taps "See details". */
    private <T extends Activity> T review(String showtype, Class<T> next) throws Exception {
        // q1 has right true even though a wrong option is checked, and q2 has right false. The
        // error tab must therefore filter on the right flag, not on the checked options.
        answer("shopguide/api/newTask/getExamAfterList", "{\"code\":102,\"dataObject\":{\"examId\":3,\"examTitle\":\"Window rules\","
                + "\"showtype\":\"" + showtype + "\",\"allScore\":50,\"questions\":["
                + "{\"questionId\":\"q1\",\"title\":\"Which shelf comes first\",\"questionType\":\"0\",\"right\":true,\"answers\":["
                + "{\"answerId\":\"a1\",\"content\":\"Top\",\"isRight\":0,\"checked\":true},{\"answerId\":\"a2\",\"content\":\"Low\",\"isRight\":1}]},"
                + "{\"questionId\":\"q2\",\"title\":\"Which light stays on\",\"questionType\":\"0\",\"right\":false,\"answers\":["
                + "{\"answerId\":\"a3\",\"content\":\"Warm\",\"isRight\":0},{\"answerId\":\"a4\",\"content\":\"Cold\",\"isRight\":1,\"checked\":true}]}]}}");
        InfoTask task = new InfoTask();
        task.setTaskId("t5");
        ActivityExamInfo info = Robolectric.buildActivity(ActivityExamInfo.class, new Intent(app, ActivityExamInfo.class)
                .putExtra("taskInfo", task).putExtra("submitType", 3)).setup().get();
        // Waiting on info.info means the reply has been parsed, so start is tapped only after
        // that.
        assertTrue(waitFor(15, () -> info.info != null));
        tap(info, info.findViewById(R.id.start_exam));
        // The review screen is built from the intent the info screen launched, so its extras are
        // those the info screen chose.
        return Robolectric.buildActivity(next, started(5, info, next)).setup().get();
    }

    @Test
    public void theAnswerReviewsErrorTabShowsOnlyTheWrongQuestion() throws Exception {
        ActivityExamError screen = review("1", ActivityExamError.class);
        assertTrue(waitFor(15, () -> shows(screen, "Which shelf comes first")));
        tap(screen, screen.findViewById(R.id.tv_error));
        assertTrue(shows(screen, "Which light stays on"));
        // "1/1" shows the error tab counts a single question and is on it.
        assertTrue(shows(screen, "1/1"));
    }

    @Test
    public void theExamReviewsErrorTabListsOnlyTheWrongQuestion() throws Exception {
        ActivityTaskExam screen = review("0", ActivityTaskExam.class);
        // Before filtering, both questions are listed.
        assertTrue(waitFor(5, () -> shows(screen, "Which shelf comes first") && shows(screen, "Which light stays on")));
        tap(screen, screen.findViewById(R.id.tv_error));
        assertTrue(waitFor(5, () -> shows(screen, "Which light stays on")));
        // By the time the wait ends, the filtered list has replaced the full one.
        assertFalse(shows(screen, "Which shelf comes first"));
    }

    @Test
    public void aFillInQuestionShowsALessThanSignAndTheTextAfterIt() throws Exception {
        // No answers, and a title holding "<" and "_". If the title were read as HTML, "<b" would
        // open a tag and swallow the text after it.
        answer("shopguide/api/newTask/getExamAfterList", "{\"code\":102,\"dataObject\":{\"examId\":4,\"examTitle\":\"Price rules\","
                + "\"showtype\":\"1\",\"allScore\":50,\"questions\":[{\"questionId\":\"q1\",\"title\":\"If a<b then a is _ one\","
                + "\"questionType\":\"3\",\"right\":false,\"answers\":[]}]}}");
        ActivityExamError screen = Robolectric.buildActivity(ActivityExamError.class,
                new Intent(app, ActivityExamError.class).putExtra("taskId", "t6")).setup().get();
        // The title is shown with its number "1." in front and stops at the blank. The text after
        // the blank is shown separately, so both parts are checked.
        assertTrue(waitFor(15, () -> shows(screen, "1.If a<b then a is")));
        assertTrue(shows(screen, "one"));
    }
}
