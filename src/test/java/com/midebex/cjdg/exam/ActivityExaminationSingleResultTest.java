/*
 * Shows a sent paper one question at a time on a phone screen. The open helper stubs a paper whose
 * first question was answered right and lets the caller append more questions. The tests cover
 * three things: no explanation view when answers aren't shown, an errors tab holding only the
 * wrongly answered question, and a fill-in title with a long blank.
 */
package com.midebex.cjdg.exam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A sent paper shown one question at a time (from the submit dialog's details button: examId + sid). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityExaminationSingleResultTest extends ScreenTest {

    @Test
    public void aPaperWithoutExplanationsShowsNoExplanation() throws Exception {
        // An empty suffix leaves the cotton question as the only one, with showAnswer 0.
        ActivityExaminationSingleResult screen = open("");
        assertFalse(screen.findViewById(R.id.explain).isShown());
    }

    @Test
    public void theErrorTabShowsOnlyTheWrongQuestion() throws Exception {
        // Nylon is checked but Silk is the right answer, so the silk question counts as wrong.
        ActivityExaminationSingleResult screen = open(",{\"questionId\":\"q2\",\"title\":\"Which is silk?\",\"questionType\":0,"
                + "\"answers\":[{\"answerId\":\"a2\",\"content\":\"Silk\",\"isRight\":1},{\"answerId\":\"a3\",\"content\":\"Nylon\",\"checked\":true}]}");
        tap(screen, screen.findViewById(R.id.tv_error));
        assertTrue(shows(screen, "Which is silk?"));
        assertFalse(shows(screen, "Which is cotton?"));
    }

    @Test
    public void aFillInTitleWithMoreThanFiveUnderscoresShows() throws Exception {
        // The title holds six underscores, more than the five the test name mentions.
        answer("shopguide/api/exam/user/getOneHistoryExamQuestionInfo", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examPassScore\":\"60\",\"showAnswer\":0,\"questions\":[{\"questionId\":\"q1\",\"title\":\"Cotton ______ is soft\",\"questionType\":3,"
                + "\"answers\":[{\"answerId\":\"a1\",\"content\":\"fibre\"}]}]}}");
        Intent intent = new Intent(app, ActivityExaminationSingleResult.class).putExtra("examId", "35").putExtra("sid", "s7");
        ActivityExaminationSingleResult screen = Robolectric.buildActivity(ActivityExaminationSingleResult.class, intent).setup().get();
        // The text after the blank must still show.
        assertTrue(waitFor(15, () -> shows(screen, "is soft")));
    }

    /** The sent paper whose first question (cotton) was answered right, more questions after it, shown. */
    private ActivityExaminationSingleResult open(String more) throws Exception {
        // The suffix is inserted after the first question inside the array, so it must be empty or
        // begin with a comma.
        answer("shopguide/api/exam/user/getOneHistoryExamQuestionInfo", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examPassScore\":\"60\",\"showAnswer\":0,\"questions\":[{\"questionId\":\"q1\",\"title\":\"Which is cotton?\",\"questionType\":0,"
                + "\"answers\":[{\"answerId\":\"a1\",\"content\":\"Denim\",\"isRight\":1,\"checked\":true}]}" + more + "]}}");
        Intent intent = new Intent(app, ActivityExaminationSingleResult.class).putExtra("examId", "35").putExtra("sid", "s7");
        ActivityExaminationSingleResult screen = Robolectric.buildActivity(ActivityExaminationSingleResult.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Which is cotton?")));
        return screen;
    }
}
