package com.midebex.cjdg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's own comments on an event, opened from the event's "我的评论" with "activityId" and "title". */
public class ActivityMyCommentsTest extends ScreenTest {

    @Test
    public void listsMyComments() throws Exception {
        answer("shopguide/api/activity/getMySelfReplyList", "{\"code\":102,\"dataObject\":[{\"replyId\":\"r1\",\"floor\":\"1\","
                + "\"cont\":\"Our window is ready\",\"showName\":\"Li Lei\",\"replyTime\":1700000000000,\"isOrFavour\":\"0\","
                + "\"replyFavourNum\":\"2\",\"subReplyCnt\":0,\"subReplys\":[]}]}");
        // activityId picks the event whose replies are fetched; title is the heading the event
        // screen passes.
        Intent intent = new Intent(app, ActivityMyComments.class).putExtra("activityId", "e1").putExtra("title", "我的评论");
        ActivityMyComments screen = Robolectric.buildActivity(ActivityMyComments.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Our window is ready")));
        assertEquals("e1", sent("/activity/getMySelfReplyList").fields.get("activityId"));
        // The first load asks for page 1, as page numbering starts at 1.
        assertEquals("1", sent("/activity/getMySelfReplyList").fields.get("page"));
    }
}
