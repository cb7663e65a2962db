/*
 * Checks the single-topic screen. open() stubs the topic details and one post, passes a topic that
 * holds only its id and name, and waits first for the header text and then for the post. The first
 * test reads the paging fields of the post request. The second, on the phone screen, checks that
 * the header sits inside the list, above the first post.
 */
package com.midebex.cjdg.forum.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.ForumTopicResponseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** One topic: its header and its posts, opened from a topic list with the topic as "ForumTopicResponseBean". */
public class ActivityForumTopicDetailListTest extends ScreenTest {

    private ActivityForumTopicDetailList open() throws Exception {
        answer("shopguide/api/bbs/topic/getById", "{\"code\":102,\"dataObject\":{\"topicId\":\"t1\",\"topicName\":\"Tea corner\","
                + "\"introduction\":\"Brewing at the counter\",\"useNumber\":\"4\"}}");
        // One post whose nested lists are all empty, so its row carries just the description, the
        // name and the date.
        answer("shopguide/api/bbs/topic/getBbsActivityByTopicId", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\","
                + "\"activityDescription\":\"Green tea display\",\"activityFavour\":2,\"showName\":\"Mei\","
                + "\"createDate\":{\"time\":1700000000000},\"topics\":[],\"bbsFavourList\":[],\"bbsTopicReply\":[],\"imgs\":[]}]}");
        ForumTopicResponseBean topic = new ForumTopicResponseBean();
        topic.setTopicId("t1");
        topic.setTopicName("Tea corner");
        Intent intent = new Intent(app, ActivityForumTopicDetailList.class).putExtra("ForumTopicResponseBean", topic);
        ActivityForumTopicDetailList screen = Robolectric.buildActivity(ActivityForumTopicDetailList.class, intent).setup().get();

        // The topic name is expected wrapped in # signs, as "#Tea corner#".
        assertTrue(waitFor(15, () -> shows(screen, "#Tea corner#") && shows(screen, "Brewing at the counter")));
        assertTrue(waitFor(10, () -> shows(screen, "Green tea display")));
        return screen;
    }

    @Test
    public void showsTheTopicAndItsPosts() throws Exception {
        open();
        assertEquals("t1", sent("/topic/getBbsActivityByTopicId").fields.get("topicId"));
        // The first request asks for page 1, with 10 rows.
        assertEquals("1", sent("/topic/getBbsActivityByTopicId").fields.get("page"));
        assertEquals("10", sent("/topic/getBbsActivityByTopicId").fields.get("rows"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void laysOutTheTopicAboveItsPostsInTheListOnAPhone() throws Exception {
        ActivityForumTopicDetailList screen = open();
        // The post is taken as child 1 of the list, after the header.
        View post = screen.recyclerview.getChildAt(1);
        int[] list = new int[2], name = new int[2], duck = new int[2], postAt = new int[2];
        screen.recyclerview.getLocationInWindow(list);
        screen.tag_name.getLocationInWindow(name);
        screen.topic_duck.getLocationInWindow(duck);
        post.getLocationInWindow(postAt);
        assertTrue(shows(post, "Green tea display") && screen.tag_name.getHeight() > 0 && list[1] <= name[1]);
        // topic_duck is the lowest header view measured; the post must start below it and end
        // within 1280.
        assertTrue(duck[1] + screen.topic_duck.getHeight() <= postAt[1] && postAt[1] + post.getHeight() <= 1280);
    }
}
