/*
 * Loads the message routing table the way the login does, then opens a category list and clicks
 * its message. The route table maps the uri at the front of a message's businessRoute to an
 * activity class and its extras, so article/id:a5/title:Rules opens the article screen with
 * articleId a5. The test then checks that the row's read flag is set right away and that the read
 * status is sent to the server.
 */
package com.midebex.cjdg.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.msg.huanxin.MessageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A message category's list (the message centre's row): the messages; opening one follows its route and marks it read. */
public class ActivityMessageListTest extends ScreenTest {

    @Test
    public void openingAMessageFollowsItsRouteAndMarksItRead() throws Exception {
        // The parameter is a JSON string nested inside JSON, holding one route for uri article
        // with its target class and its extra names.
        answer("shopguide/api/message/getMessageRouting", "{\"code\":102,\"dataObject\":{\"parameter\":\"[{\\\"uri\\\":\\\"article\\\","
                + "\\\"className\\\":\\\"com.midebex.cjdg.dynamic.ActivityDynamicArticleBack\\\",\\\"parameter\\\":{\\\"articleId\\\":\\\"articleId\\\",\\\"title\\\":\\\"name\\\"}}]\"}}");
        answer("api/message/getCenterList", "{\"code\":102,\"data\":{\"list\":[{\"messageId\":\"m1\",\"messageTitle\":\"New window rules\","
                + "\"messageDesc\":\"Read by Friday\",\"businessRoute\":\"article/id:a5/title:Rules\",\"read\":false}]}}");
        answer("api/message/updateReadStatus", "{\"code\":102}");
        // The route table lives in static state on FragmentMessage.Route, so it has to be loaded
        // before the list opens; the test waits until it is set.
        MessageUtil.Companion.loadRouteMessage(app); // as the login does
        assertTrue(waitFor(15, () -> FragmentMessage.Route.route != null));
        ActivityMessageList screen = Robolectric.buildActivity(ActivityMessageList.class,
                new Intent(app, ActivityMessageList.class).putExtra("sortType", "work")).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "New window rules")));
        // The sortType extra passed in the intent goes out unchanged as the sortType field.
        assertEquals("work", sent("/api/message/getCenterList").fields.get("sortType"));
        shadowOf(screen).getNextStartedActivity(); // the storage permission request of BaseActivity
        RecyclerView list = screen.findViewById(R.id.list_view);
        // Clicks the last row laid out, which is where the single message sits.
        list.getChildAt(list.getChildCount() - 1).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDynamicArticleBack.class.getName(), next.getComponent().getClassName());
        assertEquals("a5", next.getStringExtra("articleId"));
        // The local item's read flag changes right after the click, before the server call has
        // been seen.
        assertTrue(screen.getListData().get(0).getRead());
        // The read-status call goes out asynchronously, so the test polls for it before checking
        // its messageId.
        assertTrue(waitFor(15, () -> sent("/api/message/updateReadStatus") != null));
        assertEquals("m1", sent("/api/message/updateReadStatus").fields.get("messageId"));
    }
}
