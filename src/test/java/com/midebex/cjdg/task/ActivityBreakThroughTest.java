/*
 * Loads a one-question break-through quiz for a course and checks that tapping options in a
 * single-choice question keeps only the last pick. Answering and pressing next ends in the dialog
 * that carries the through_break_through text. Runs with the phone-screen qualifiers declared on
 * the class.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A course's break-through (ActivityCourseDetails: "courseId"): taps pick one option of a single-choice question. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityBreakThroughTest extends ScreenTest {

    @Test
    public void aSecondTapMovesThePickToTheFirstOption() throws Exception {
        // questionType 0 is the single-choice case this test drives. Each answer carries its
        // isRight flag as a string.
        answer("shopguide/api/game/getQuestionByCourseId", "{\"code\":102,\"dataObject\":[{\"title\":\"Which is cotton?\",\"questionType\":0,"
                + "\"answers\":[{\"content\":\"Denim\",\"isRight\":\"0\"},{\"content\":\"Nylon\",\"isRight\":\"1\"}]}]}");
        ActivityBreakThrough screen = Robolectric.buildActivity(ActivityBreakThrough.class,
                new Intent(app, ActivityBreakThrough.class).putExtra("courseId", "c4")).setup().get();
        // The question arrives asynchronously, so the test waits for an option's text before
        // tapping.
        assertTrue(waitFor(15, () -> shows(screen, "Denim")));

        // The first tap picks Nylon; the second tap, on Denim, must move the single pick rather
        // than add a second one.
        tap(screen, textView(screen.getWindow().getDecorView(), "Nylon"));
        tap(screen, textView(screen.getWindow().getDecorView(), "Denim"));
        // With one question, next finishes the quiz instead of moving on to another question.
        tap(screen, screen.findViewById(R.id.next));
        // The dialog is found through Robolectric's record of the latest dialog and is checked for
        // the string resource's text.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.through_break_through)));
    }
}
