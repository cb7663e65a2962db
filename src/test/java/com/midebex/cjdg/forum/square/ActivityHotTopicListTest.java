/*
 * Checks the hot topic list against one stubbed topic, t1. The first test waits for at least two
 * adapter items, since the topic sits at position 1, then clicks that row and inspects the started
 * intent. The second, on the phone screen, measures the header image and that row in window
 * coordinates and taps the row.
 */
package com.midebex.cjdg.forum.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.topic.ActivityForumTopicDetailList;
import com.midebex.cjdg.info.ForumTopicResponseBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The hot topics list, opened from the forum square's "exchange topic" entry; a topic opens its post list. */
public class ActivityHotTopicListTest extends ScreenTest {

    @Test
    public void listsTheTopicsAndOpensOne() throws Exception {
        answer("shopguide/api/app/bbs/topic/square/getHotAll", "{\"code\":102,\"dataObject\":[{\"topicId\":\"t1\","
                + "\"topicName\":\"Tea corner\",\"introduction\":\"Brewing at the counter\"}]}");
        ActivityHotTopicList screen = Robolectric.buildActivity(ActivityHotTopicList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.hot_topic_list_view);
        // Two items are awaited for one topic, because position 0 comes before the topic and the
        // topic row is position 1.
        assertTrue(waitFor(15, () -> list.getAdapter().getItemCount() >= 2));
        // Scrolling lays out position 1, so its view holder can be found and clicked below.
        list.scrollToPosition(1);
        assertTrue(waitFor(5, () -> shows(screen, "Tea corner") && shows(screen, "Brewing at the counter")));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityForumTopicDetailList.class.getName(), next.getComponent().getClassName());
        // The topic goes whole to the next screen as a Serializable under
        // "ForumTopicResponseBean", and its id must be t1.
        assertEquals("t1", ((ForumTopicResponseBean) next.getSerializableExtra("ForumTopicResponseBean")).getTopicId());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void laysOutTheHeaderImageAboveTheTopicsOnAPhone() throws Exception {
        answer("shopguide/api/app/bbs/topic/square/getHotAll", "{\"code\":102,\"dataObject\":[{\"topicId\":\"t1\","
                + "\"topicName\":\"Tea corner\",\"introduction\":\"Brewing at the counter\"}]}");
        ActivityHotTopicList screen = Robolectric.buildActivity(ActivityHotTopicList.class).setup().get();
        assertTrue(waitFor(15, () -> screen.hot_topic_list_view.getChildCount() > 1 && shows(screen, "Tea corner")));
        View row = screen.hot_topic_list_view.getChildAt(1);
        int[] head = new int[2], list = new int[2], rowAt = new int[2];
        screen.head_view.getLocationInWindow(head);
        screen.hot_topic_list_view.getLocationInWindow(list);
        row.getLocationInWindow(rowAt);
        // The header is expected to be 9/16 of 720 tall, which is 405 px.
        assertEquals(720 * 9 / 16, screen.head_view.getHeight());
        // From top to bottom the order must be list top, header, then the topic row, and the row
        // must end within 1280.
        assertTrue(list[1] <= head[1] && head[1] + screen.head_view.getHeight() <= rowAt[1] && rowAt[1] + row.getHeight() <= 1280);
        tap(screen, row);
        assertEquals(ActivityForumTopicDetailList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
