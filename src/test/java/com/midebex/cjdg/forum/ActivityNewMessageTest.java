/*
 * Tests the new-message list against one answered path built from the user's appId 3 and the
 * currentTime extra. The first test checks that the reply shows and that tapping message_layout
 * opens the post detail, with a FourmInfo whose activity id is the message's targetId. The second
 * calls the list's callbacks directly. Loading more asks for page 2, a refresh asks for page 1 and
 * replaces the rows, and a failed refresh stops the spinner and keeps the rows. clearAppId runs
 * after each test so the appId set on the shared user does not reach other tests.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The forum's new messages (replies and likes to the user's posts), opened from the forum list with "currentTime" and "classname". */
public class ActivityNewMessageTest extends ScreenTest {

    @After
    public void clearAppId() {
        UserManager.getUser().setAppId(null);
    }

    @Test
    public void listsTheRepliesAndOpensThePost() throws Exception {
        UserManager.getUser().setAppId("3");
        // The path holds appId 3, the segments 7 and 0, and the currentTime extra in milliseconds.
        // If any of these changes, the screen asks a path with no answer.
        answer("shopguide/api/3/7/msg/0/msgList/1700000000000", "{\"code\":102,\"dataObject\":[{\"id\":\"m1\",\"bizType\":1,"
                + "\"context\":\"Nice shelf\",\"showName\":\"Bo\",\"targetId\":\"a1\",\"activityDescription\":\"New autumn window\","
                + "\"createTime\":{\"time\":1700000000000}}]}");
        Intent intent = new Intent(app, ActivityNewMessage.class).putExtra("currentTime", 1700000000000L)
                .putExtra("classname", ActivityForumList.class.getName());
        ActivityNewMessage screen = Robolectric.buildActivity(ActivityNewMessage.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Nice shelf") && shows(screen, "Bo")));
        // The first load asks for page 1.
        assertEquals("1", sent("/msg/0/msgList/1700000000000").fields.get("page"));
        screen.findViewById(R.id.message_layout).performClick();
        // The intent is only read, so the detail screen itself is never built.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityForumDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", ((FourmInfo) next.getSerializableExtra("info")).getActivityId());
    }

    @Test
    public void loadingMoreAsksForTheNextPageAndRefreshingStartsOver() throws Exception {
        UserManager.getUser().setAppId("3");
        answer("shopguide/api/3/7/msg/0/msgList/1700000000000", "{\"code\":102,\"dataObject\":[{\"id\":\"m1\",\"bizType\":1,"
                + "\"context\":\"Nice shelf\",\"showName\":\"Bo\",\"targetId\":\"a1\",\"createTime\":{\"time\":1700000000000}}]}");
        Intent intent = new Intent(app, ActivityNewMessage.class).putExtra("currentTime", 1700000000000L)
                .putExtra("classname", ActivityForumList.class.getName());
        ActivityNewMessage screen = Robolectric.buildActivity(ActivityNewMessage.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Nice shelf")));

        screen.onFootViewRefresh(); // what the list calls when the user scrolls past its end
        // sentWhere picks, among the requests to this path, the one whose page field is 2.
        assertNotNull(sentWhere("/msg/0/msgList/1700000000000", r -> "2".equals(r.fields.get("page"))));

        // A new answer on the same path replaces the old one, so the refresh gets m2 only.
        answer("shopguide/api/3/7/msg/0/msgList/1700000000000", "{\"code\":102,\"dataObject\":[{\"id\":\"m2\",\"bizType\":1,"
                + "\"context\":\"Fresh reply\",\"showName\":\"Bo\",\"targetId\":\"a1\",\"createTime\":{\"time\":1700000000000}}]}");
        screen.onRefresh(); // a pull on the list
        assertTrue(waitFor(15, () -> shows(screen, "Fresh reply")));
        assertEquals("1", sent("/msg/0/msgList/1700000000000").fields.get("page"));
        // A refresh starts again from page 1 and drops the rows loaded before it.
        assertFalse(shows(screen, "Nice shelf"));

        answer("shopguide/api/3/7/msg/0/msgList/1700000000000", "{\"code\":500}"); // a pull that fails
        // onRefresh is called directly, with no pull gesture, so the spinner is switched on by
        // hand; the failed answer must still turn it off.
        screen.swip_view.setRefreshing(true);
        screen.onRefresh();
        assertTrue(waitFor(15, () -> !screen.swip_view.isRefreshing()));
        // After the failed refresh, the rows from the last good load stay shown.
        assertTrue(shows(screen, "Fresh reply"));
    }
}
