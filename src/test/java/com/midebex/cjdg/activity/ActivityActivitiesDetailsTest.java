/*
 * Each test first opens an event through open(), which answers the event and one reply floor. It
 * waits until both are shown and confirms that the floor list was asked for with the event id. The
 * tests then like the event, reply to the floor, open the user's comments and tap a reply's single
 * picture.
 */
package com.midebex.cjdg.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.showphoto.ActivityShowImgList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** An event's detail with its comments (opened from the events list with "actId"): like, reply, my comments. */
public class ActivityActivitiesDetailsTest extends ScreenTest {

    private ActivityActivitiesDetails open() throws Exception {
        // No extra fields: the floor has no picture.
        return open("");
    }

    /** Opens the event with one reply floor; reply adds fields to that floor. */
    private ActivityActivitiesDetails open(String reply) throws Exception {
        // likeNum 3 and isLiked 0 give the like label "赞 3" that showsTheEventAndLikesIt later
        // taps.
        answer("shopguide/api/activity/getActivityInfo", "{\"code\":102,\"dataObject\":{\"actId\":\"e1\","
                + "\"actTitle\":\"Spring display contest\",\"cont\":\"Show your window\",\"isLiked\":0,\"likeNum\":3}}");
        // The reply string is spliced just before the floor's closing brace, so it must begin with
        // a comma, as ",\"img\":\"a.png\"" does.
        answer("shopguide/api/activity/getTopicList", "{\"code\":102,\"dataObject\":{\"totalCount\":1,\"activityReplyList\":["
                + "{\"actId\":1,\"replyId\":\"r1\",\"floor\":\"1\",\"cont\":\"Our window is ready\",\"showName\":\"Bo\","
                + "\"replyTime\":1700000000000,\"subReplyCnt\":0,\"isOrFavour\":\"0\",\"replyFavourNum\":\"0\",\"subReplys\":[]" + reply + "}]}}");
        Intent intent = new Intent(app, ActivityActivitiesDetails.class).putExtra("actId", "e1");
        ActivityActivitiesDetails screen = Robolectric.buildActivity(ActivityActivitiesDetails.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Two items: the event at position 0 and the single reply floor at position 1, as the
        // later scrolls and lookups use them.
        assertTrue(waitFor(15, () -> shows(screen, "Spring display contest") && list.getAdapter().getItemCount() == 2));
        // The floor may lie below the screen; scrolling binds it so its text and views can be
        // found.
        list.scrollToPosition(1);
        assertTrue(waitFor(5, () -> shows(screen, "Our window is ready")));
        assertEquals("e1", sent("/activity/getTopicList").fields.get("activityId"));
        return screen;
    }

    @Test
    public void showsTheEventAndLikesIt() throws Exception {
        ActivityActivitiesDetails screen = open();
        // The like answer is written after open(), before the tap, so it is in place when the tap
        // sends the request.
        answer("shopguide/api/activity/activityLikeOper", "{\"code\":102}");
        ((RecyclerView) screen.findViewById(R.id.recycleview)).scrollToPosition(0);
        // The list was scrolled to the floor, so it goes back to the event to bring the like label
        // into view.
        assertTrue(waitFor(5, () -> shows(screen, "赞 3")));
        clickText(screen, "赞 3");
        // The label changes from "赞 3" to "已赞 4" once the like succeeds: the count goes up by one.
        assertTrue(waitFor(10, () -> sent("/activity/activityLikeOper") != null && shows(screen, "已赞 4")));
        assertEquals("1", sent("/activity/activityLikeOper").fields.get("fabulous"));
    }

    @Test
    public void repliesToAComment() throws Exception {
        ActivityActivitiesDetails screen = open();
        answer("shopguide/api/activity/addReply", "{\"code\":102,\"dataObject\":{\"gold\":0}}");
        answer("shopguide/api/activity/getSubReplyList", "{\"code\":102,\"dataObject\":[{\"actId\":\"e1\",\"replyId\":\"r2\","
                + "\"cont\":\"Looks great\",\"showName\":\"Li Lei\"}]}");
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // A click on the floor at position 1 makes that floor the reply's target, so the request
        // names its replyId r1 as topicId.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.totle_linear).performClick();
        ((EditText) screen.findViewById(R.id.replay_ed)).setText("Looks great");
        screen.findViewById(R.id.send_bt).performClick();

        // The new reply shows only after the sub-reply list is fetched again, so the wait needs
        // both.
        assertTrue(waitFor(10, () -> shows(screen, "Looks great") && sent("/activity/getSubReplyList") != null));
        StubServer.Request r = sent("/activity/addReply");
        assertEquals("r1", r.fields.get("topicId"));
        assertEquals("Looks great", r.fields.get("content"));
    }

    @Test
    public void opensMyComments() throws Exception {
        ActivityActivitiesDetails screen = open();
        ((RecyclerView) screen.findViewById(R.id.recycleview)).scrollToPosition(0);
        assertTrue(waitFor(5, () -> shows(screen, "我的评论")));
        clickText(screen, "我的评论");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityMyComments.class.getName(), next.getComponent().getClassName());
        // The event id moves on as activityId, the extra the comments screen reads.
        assertEquals("e1", next.getStringExtra("activityId"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnAReplysOnlyPictureOpensTheViewer() throws Exception {
        ActivityActivitiesDetails screen = open(",\"img\":\"a.png\"");
        RecyclerView list = screen.findViewById(R.id.recycleview);

        // tap() goes through the window, so an image view that was laid out with no size would
        // miss the touch and fail the test.
        tap(screen, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_single));
        // started() passes over any other screen the tap starts and waits up to 5 s for the
        // viewer.
        Intent viewer = started(5, screen, ActivityShowImgList.class);
        assertNotNull(viewer);
        assertEquals(0, viewer.getIntExtra("position", -1));
        // The viewer gets the reply's img value unchanged, in a one-element array, and opens on
        // its index 0.
        assertArrayEquals(new String[] {"a.png"}, viewer.getStringArrayExtra("fileUrl"));
    }

    /**
     * findViewsWithText matches on text that contains the given string, ignoring case; the first
     * match is clicked, and no match throws IndexOutOfBoundsException.
     */
    private static void clickText(android.app.Activity screen, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
