package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The forum's post list, opened from a home module of type 11 (ViewUtile.getModleView). */
public class ActivityForumListTest extends ScreenTest {

    @Test
    public void listsTheFirstPageOfPosts() throws Exception {
        answer("shopguide/api/bbs/getUserInteractiontype", "{\"code\":102,\"dataObject\":[{\"name\":\"All\",\"type\":0}]}");
        answer("shopguide/api/v2/bbs/getBbsForumListAndTag", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\","
                + "\"activityDescription\":\"New autumn window\",\"showName\":\"Mei\",\"createDate\":{\"time\":1700000000000},"
                + "\"topics\":[],\"bbsFavourList\":[],\"bbsTopicReply\":[],\"imgs\":[]}]}");
        Intent intent = new Intent(app, ActivityForumList.class).putExtra("name", "Forum");
        ActivityForumList screen = Robolectric.buildActivity(ActivityForumList.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "New autumn window")));
        assertTrue(shows(screen, "Mei"));
        StubServer.Request r = sent("/v2/bbs/getBbsForumListAndTag");
        assertEquals("1", r.fields.get("page"));
        assertEquals("tok-1", r.authorization);
    }
}
