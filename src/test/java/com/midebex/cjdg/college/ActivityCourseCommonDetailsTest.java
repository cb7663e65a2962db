package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.InfoCourseComment;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        assertEquals("m1", sent("/game/getCourseCommentByCourseId").fields.get("commentId"));
        assertEquals("c1", sent("/contmgn/findArticleTopicOrActivityTopicList").fields.get("targetParentId"));
    }
}
