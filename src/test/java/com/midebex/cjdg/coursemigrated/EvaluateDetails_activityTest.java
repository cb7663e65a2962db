/*
 * Opens a course's evaluations with courseId 61, with replies for both the comment list and the
 * score summary. It checks that a comment's text and its author show.
 */
package com.midebex.cjdg.coursemigrated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A course's evaluations (from the course article/video screens' comment count: courseId). */
public class EvaluateDetails_activityTest extends ScreenTest {

    @Test
    public void listsTheEvaluations() throws Exception {
        answer("shopguide/api/game/getCourseCommentByCourseId", "{\"code\":102,\"dataObject\":[{\"commentContent\":\"Clear and short\","
                + "\"commentScore\":4,\"headPic\":\"\",\"name\":\"Wu Ping\",\"timeString\":\"2026-12-01\",\"userId\":8}]}");
        answer("shopguide/api/game/getScoreByCourseId", "{\"code\":102,\"dataObject\":[{\"commentScore\":4,\"scoreCont\":1}]}");
        Intent intent = new Intent(app, EvaluateDetails_activity.class).putExtra("courseId", 61L);
        EvaluateDetails_activity screen = Robolectric.buildActivity(EvaluateDetails_activity.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Clear and short") && shows(screen, "Wu Ping")));
        // Comments and scores are fetched by separate requests. Both must carry the same course
        // id, the long 61 sent as the text 61.
        assertEquals("61", sent("/game/getCourseCommentByCourseId").fields.get("courseId"));
        assertEquals("61", sent("/game/getScoreByCourseId").fields.get("courseId"));
    }
}
