/*
 * Opens an exam result for exam 35 and sid s7. It checks that the question shows and that both ids
 * are sent. It also checks that the errors tab filters the list to questions whose "correct" is
 * false. When no answer for the paper is stubbed, the no-content view stays shown even after
 * switching to the errors tab.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** An exam's result (from the submit dialog's details button: examId + sid): the sent paper is shown question by question. */
public class ActivityExaminationResultTest extends ScreenTest {

    @Test
    public void showsTheSentPaper() throws Exception {
        answer("shopguide/api/exam/user/getOneHistoryExamQuestionInfo", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examPassScore\":\"60\",\"showAnswer\":1,\"questions\":[{\"questionId\":\"q1\",\"title\":\"Which is cotton?\",\"questionType\":0,"
                + "\"answers\":[{\"answerId\":\"a1\",\"content\":\"Denim\",\"isRight\":1,\"checked\":true}]}]}}");
        Intent intent = new Intent(app, ActivityExaminationResult.class).putExtra("examId", "35").putExtra("sid", "s7");
        ActivityExaminationResult screen = Robolectric.buildActivity(ActivityExaminationResult.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Which is cotton?")));
        StubServer.Request r = sent("/exam/user/getOneHistoryExamQuestionInfo");
        assertEquals("35", r.fields.get("examId"));
        assertEquals("s7", r.fields.get("sid"));
    }

    @Test
    public void errorsTabShowsOnlyTheWrongQuestions() throws Exception {
        // Two fill-in questions (questionType 3) differ only by "correct", true for cotton and
        // false for linen.
        answer("shopguide/api/exam/user/getOneHistoryExamQuestionInfo", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examPassScore\":\"60\",\"showAnswer\":1,\"questions\":[{\"questionId\":\"q1\",\"title\":\"Which is cotton?\",\"questionType\":3,\"correct\":true},"
                + "{\"questionId\":\"q2\",\"title\":\"Which is linen?\",\"questionType\":3,\"correct\":false}]}}");
        Intent intent = new Intent(app, ActivityExaminationResult.class).putExtra("examId", "35").putExtra("sid", "s7");
        ActivityExaminationResult screen = Robolectric.buildActivity(ActivityExaminationResult.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Which is cotton?") && shows(screen, "Which is linen?")));

        // The error_rel tab switches the list to wrong questions only.
        screen.findViewById(R.id.error_rel).performClick();

        assertTrue(waitFor(5, () -> shows(screen, "Which is linen?") && !shows(screen, "Which is cotton?")));
    }

    /**
     * No answer is stubbed for the paper request, so the screen shows its no-content view.
     */
    @Test
    public void theErrorsTabOfAPaperThatDidNotLoadStaysEmpty() throws Exception {
        Intent intent = new Intent(app, ActivityExaminationResult.class).putExtra("examId", "35").putExtra("sid", "s7");
        ActivityExaminationResult screen = Robolectric.buildActivity(ActivityExaminationResult.class, intent).setup().get();
        assertTrue(waitFor(15, () -> screen.no_content_view.isShown()));

        screen.findViewById(R.id.error_rel).performClick();

        // Checked at once, without waiting: switching tabs must not hide the no-content view.
        assertTrue(screen.no_content_view.isShown());
    }
}
