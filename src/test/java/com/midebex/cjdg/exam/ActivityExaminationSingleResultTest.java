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
        answer("shopguide/api/exam/user/getOneHistoryExamQuestionInfo", "{\"code\":102,\"dataObject\":{\"examId\":\"35\",\"examTitle\":\"Fabric quiz\","
                + "\"examPassScore\":\"60\",\"showAnswer\":0,\"questions\":[{\"questionId\":\"q1\",\"title\":\"Which is cotton?\",\"questionType\":0,"
                + "\"answers\":[{\"answerId\":\"a1\",\"content\":\"Denim\",\"isRight\":1,\"checked\":true}]}]}}");
        Intent intent = new Intent(app, ActivityExaminationSingleResult.class).putExtra("examId", "35").putExtra("sid", "s7");
        ActivityExaminationSingleResult screen = Robolectric.buildActivity(ActivityExaminationSingleResult.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Which is cotton?")));
        assertFalse(screen.findViewById(R.id.explain).isShown());
    }
}
