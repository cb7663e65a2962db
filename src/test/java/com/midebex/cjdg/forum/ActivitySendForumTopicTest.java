/*
 * Follows a new topic from creation to the post. A tap on the "#话题" text starts
 * ActivityForumTopicAdd, which is built from that intent, searched for Shelf and tapped until it
 * finishes with a result. That result is passed back to the send screen with receiveResult, as the
 * system does on return. Sending must then call batchAdd with the topic name and post the text
 * #Shelf# with topic id 9.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.topic.ActivityForumTopicAdd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A topic created from the post's "#话题" goes into the text as #name#, and the post is linked to it. */
public class ActivitySendForumTopicTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aNewTopicIsLinkedToThePost() throws Exception {
        answer("shopguide/api/bbs/topic/create", "{\"code\":102,\"dataObject\":{\"tagId\":\"9\"}}");
        // Both create and batchAdd answer with id 9, so the post's topicIds of 9 agrees with
        // either.
        answer("shopguide/api/bbs/topic/batchAdd", "{\"code\":102,\"dataObject\":{\"topicIds\":[9]}}");
        answer("shopguide/api/v2/bbs/addBbsForumAndTag", "{\"code\":102}");
        ActivitySendForum screen = Robolectric.buildActivity(ActivitySendForum.class, new Intent(app, ActivitySendForum.class)).setup().get();
        tap(screen, textView(screen.getWindow().getDecorView(), "#话题"));
        Intent pickTopic = started(5, screen, ActivityForumTopicAdd.class);
        ActivityForumTopicAdd topics = Robolectric.buildActivity(ActivityForumTopicAdd.class, pickTopic).setup().get();
        // Waits until the topic screen's loading view stops before the search text is typed.
        assertTrue(waitFor(10, () -> !topics.loading_views.isRun()));
        topics.<android.widget.EditText>findViewById(R.id.search_topic_edit).setText("Shelf");
        tap(topics, topics.findViewById(R.id.topic_name));
        assertTrue(waitFor(10, topics::isFinishing));
        // The result code and intent the topic screen set before finishing are handed to the send
        // screen unchanged.
        shadowOf(screen).receiveResult(pickTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());

        tap(screen, screen.findViewById(R.id.send_bt));
        assertTrue(waitFor(10, screen::isFinishing));
        // topicNames is sent as a JSON array of the names.
        assertEquals("[\"Shelf\"]", sent("/bbs/topic/batchAdd").fields.get("topicNames"));
        StubServer.Request post = sent("/v2/bbs/addBbsForumAndTag");
        // The picked topic goes into the post's text wrapped in # on both sides.
        assertEquals("#Shelf#", post.fields.get("context"));
        assertEquals("9", post.fields.get("topicIds"));
    }
}
