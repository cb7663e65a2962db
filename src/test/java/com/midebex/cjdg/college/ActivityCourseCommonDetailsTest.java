/*
 * Checks the comment-details screen: it loads a comment's replies and the main comment, and a
 * reply sent a second time after an unanswered attempt carries the reply text only once. The
 * screen is opened with the comment object, the course title and the course id as extras. The
 * second test picks a reply target and types a reply. It sends once with no answer primed for the
 * add endpoint and waits until that request is recorded. It then primes an answer and sends again.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.InfoCourseComment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A course comment's details with its replies, opened from a course's comment list (ActivityCourseDetails: fromData, fromTitle, articleId). */
public class ActivityCourseCommonDetailsTest extends ScreenTest {

    @Test
    public void showsTheCommentsReplies() throws Exception {
        answer("shopguide/api/game/getCourseCommentByCourseId", "{\"code\":102,\"dataObject\":[{\"commentId\":\"r1\","
                + "\"commentContent\":\"Agreed, try it\",\"name\":\"Qian\",\"commentUser\":\"9\"}]}");
        answer("shopguide/api/contmgn/findArticleTopicOrActivityTopicList", "{\"code\":102,\"dataObject\":{\"commentId\":\"m1\","
                + "\"commentContent\":\"Very useful course\",\"name\":\"Zhao Min\",\"headPic\":\"\",\"commentTime\":{\"time\":1700000000000},"
                + "\"commentUser\":\"8\",\"nickName\":\"\",\"appId\":\"\",\"comNum\":1,\"likeNum\":2}}");
        InfoCourseComment comment = new InfoCourseComment();
        comment.setCommentId("m1");
        comment.setCommentContent("Very useful course");
        Intent intent = new Intent(app, ActivityCourseCommonDetails.class).putExtra("fromData", comment)
                .putExtra("fromTitle", "Shelf care").putExtra("articleId", "c1");
        ActivityCourseCommonDetails screen = Robolectric.buildActivity(ActivityCourseCommonDetails.class, intent).setup().get();

        assertTrue(waitFor(15, () -> screen.list.size() == 1 && shows(screen, "Zhao Min")));
        assertEquals("Agreed, try it", screen.list.get(0).getCommentContent());
        // The id from the fromData comment keys the replies request, while articleId becomes
        // targetParentId of the main-comment request.
        assertEquals("m1", sent("/game/getCourseCommentByCourseId").fields.get("commentId"));
        assertEquals("c1", sent("/contmgn/findArticleTopicOrActivityTopicList").fields.get("targetParentId"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aReplySentAgainAfterAFailureCarriesTheTextOnce() throws Exception {
        answer("shopguide/api/game/getCourseCommentByCourseId", "{\"code\":102,\"dataObject\":[{\"commentId\":\"r1\","
                + "\"commentContent\":\"Agreed, try it\",\"name\":\"Qian\",\"commentUser\":\"9\"}]}");
        InfoCourseComment comment = new InfoCourseComment();
        comment.setCommentId("m1");
        comment.setCommentContent("Very useful course");
        Intent intent = new Intent(app, ActivityCourseCommonDetails.class).putExtra("fromData", comment)
                .putExtra("fromTitle", "Shelf care").putExtra("articleId", "c1");
        ActivityCourseCommonDetails screen = Robolectric.buildActivity(ActivityCourseCommonDetails.class, intent).setup().get();
        assertTrue(waitFor(15, () -> screen.list.size() == 1));
        // The reply row may not exist until the list is drawn, so the test waits for its view
        // before clicking it.
        assertTrue(waitFor(15, () -> screen.findViewById(R.id.ll_comment) != null));

        screen.findViewById(R.id.ll_comment).performClick(); // reply to Qian
        ((EditText) screen.findViewById(R.id.ed_content)).setText("Thanks");
        // No answer is primed yet, so this first attempt goes unanswered; the second send below
        // must not add the reply prefix twice.
        screen.findViewById(R.id.send_bt).performClick(); // the server does not take it (no answer yet)
        assertTrue(waitFor(15, () -> sent("/game/addCourseComment") != null));
        answer("shopguide/api/game/addCourseComment", "{\"code\":102}");
        screen.findViewById(R.id.send_bt).performClick();

        // The expected text is the reply prefix string, then the target's name, a colon and the
        // typed text, that is prefix + "Qian:Thanks". A doubled prefix from the first attempt
        // would fail both checks below.
        String reply = app.getString(R.string.replay) + "Qian:Thanks";
        assertTrue(waitFor(15, () -> screen.list.size() == 2));
        assertEquals(reply, sent("/game/addCourseComment").fields.get("commentContent"));
        // The new reply is put at index 0, ahead of Qian's existing reply.
        assertEquals(reply, screen.list.get(0).getCommentContent());
    }
}
