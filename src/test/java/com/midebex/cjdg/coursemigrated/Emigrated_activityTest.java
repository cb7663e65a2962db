/*
 * Opens the course quiz screen with courseId 61. It checks that the question and an answer from
 * the reply show, and that the course id went out with the question request.
 */
package com.midebex.cjdg.coursemigrated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A course's break-through quiz (from the course article/video screens' pass button: courseId). */
public class Emigrated_activityTest extends ScreenTest {

    @Test
    public void showsTheQuiz() throws Exception {
        answer("shopguide/api/game/getQuestionByCourseId", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"title\":\"Which till key opens the drawer?\","
                + "\"questionDescription\":\"\",\"questionPic\":\"\",\"answers\":[{\"content\":\"NO SALE\",\"isRight\":1},{\"content\":\"TOTAL\",\"isRight\":0}]}]}");
        // The id is put in the intent as a long, and the request must carry it as the text 61.
        Intent intent = new Intent(app, Emigrated_activity.class).putExtra("courseId", 61L);
        Emigrated_activity screen = Robolectric.buildActivity(Emigrated_activity.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Which till key") && shows(screen, "NO SALE")));
        assertEquals("61", sent("/game/getQuestionByCourseId").fields.get("courseId"));
    }
}
