/*
 * Opens CommentDialog on a comment owned by the signed-in user and taps delete. It checks both the
 * request sent to the stubbed delete endpoint and the list that the callback receives.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CommentItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The copy/delete popup of a comment, opened by the forum detail list on the user's own comment. */
public class CommentDialogTest extends ScreenTest {

    @Test
    public void deletingOwnCommentSendsItAndHandsBackTheRemainingComments() throws Exception {
        // The stubbed reply carries the comments left after the delete; its single entry is what
        // the callback must pass on.
        answer("shopguide/api/bbs/deleteBbsTopicAndBbsReply", "{\"code\":102,\"dataObject\":{\"headPic\":\"\",\"list\":["
                + "{\"context\":\"Nice shelf\",\"createUser\":\"9\",\"createName\":\"Han\",\"topicId\":\"31\"}]}}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommentItem mine = new CommentItem();
        // Creator 7 matches the signed-in user id these tests assume, which is why the delete
        // option must be visible.
        mine.setCreateUser("7");
        mine.setTopicId("30");
        mine.setActivitId("5");
        CommentDialog dialog = new CommentDialog(mine, null, caller);
        List<List<CommentItem>> handedBack = new ArrayList<>();
        dialog.setPos(2);
        dialog.setOnCommentDeletecallback((datas, pos) -> handedBack.add(datas));
        dialog.show();

        View delete = dialog.findViewById(R.id.deleteTv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertTrue(waitFor(10, () -> !handedBack.isEmpty()));
        assertEquals("Nice shelf", handedBack.get(0).get(0).getContext());
        // The request names the item by its topic id as relTarget and the activity by activitId,
        // with relType 1 for this deletion.
        assertEquals("1", sent("/bbs/deleteBbsTopicAndBbsReply").fields.get("relType"));
        assertEquals("30", sent("/bbs/deleteBbsTopicAndBbsReply").fields.get("relTarget"));
        assertEquals("5", sent("/bbs/deleteBbsTopicAndBbsReply").fields.get("activityId"));
    }
}
