/*
 * Checks the comment page of a PK sale. The first test checks on a phone-sized screen that the
 * sale's message lies above the first comment and that the comment ends by y 1280 in window
 * coordinates. The second test checks that a refresh whose answer has no data removes the comments
 * but leaves the sale message in place. Both tests wait for the prepared comment to show before
 * they look at the layout or refresh.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A PK sale's comments, opened from the PK's interactions (ActivityPkInteractive: "data", "type", "typeName"). */
public class ActivityInteractivDetailsTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theSalesMessageLiesAboveTheCommentsOnAPhone() throws Exception {
        // The answer holds an empty imgs value and one comment, Well done, by Bo.
        answer("om-web/storemanagement/pk/pk/QueryDetailChatInfo.do", "{\"code\":102,\"dataObject\":{\"imgs\":\"\",\"chatsList\":["
                + "{\"id\":\"c1\",\"chatMessage\":\"Well done\",\"chaterName\":\"Bo\"}]}}");
        InteractiveInfo info = new InteractiveInfo();
        info.setId("d1");
        info.setProviderName("Han Mei");
        info.setMessage("Sold twelve coats");
        // The sale passes in as the data extra, with type and typeName extras alongside it.
        Intent intent = new Intent(app, ActivityInteractivDetails.class).putExtra("data", info).putExtra("type", "1").putExtra("typeName", "pcs");
        ActivityInteractivDetails screen = Robolectric.buildActivity(ActivityInteractivDetails.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Well done")));

        // The test takes the list's third child as the comment row; anything before it in the list
        // comes earlier than the comment.
        View comment = screen.list_view.getChildAt(2);
        // Each array receives an x and y pair in window coordinates, so index 1 holds the top
        // edge.
        int[] list = new int[2], message = new int[2], at = new int[2];
        screen.list_view.getLocationInWindow(list);
        screen.tv_leaving_message.getLocationInWindow(message);
        comment.getLocationInWindow(at);
        assertTrue(shows(comment, "Well done") && shows(screen.tv_leaving_message, "Sold twelve coats"));
        // The message must have a height, start no higher than the list, and end no lower than the
        // comment's top, which places it between the two.
        assertTrue(screen.tv_leaving_message.getHeight() > 0 && message[1] >= list[1] && message[1] + screen.tv_leaving_message.getHeight() <= at[1]);
        // The comment must end by y 1280 in window coordinates.
        assertTrue(at[1] + comment.getHeight() <= 1280);
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aRefreshThatBringsNoDataEmptiesTheCommentsAndKeepsTheSale() throws Exception {
        answer("om-web/storemanagement/pk/pk/QueryDetailChatInfo.do", "{\"code\":102,\"dataObject\":{\"imgs\":\"\",\"chatsList\":["
                + "{\"id\":\"c1\",\"chatMessage\":\"Well done\",\"chaterName\":\"Bo\"}]}}");
        InteractiveInfo info = new InteractiveInfo();
        info.setId("d1");
        info.setMessage("Sold twelve coats");
        Intent intent = new Intent(app, ActivityInteractivDetails.class).putExtra("data", info).putExtra("type", "1").putExtra("typeName", "pcs");
        ActivityInteractivDetails screen = Robolectric.buildActivity(ActivityInteractivDetails.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Well done")));

        // The answer is replaced with an empty JSON object, so the next query returns no code and
        // no comment list.
        answer("om-web/storemanagement/pk/pk/QueryDetailChatInfo.do", "{}");
        screen.onRefresh();

        // After the refresh the comment must disappear.
        assertTrue(waitFor(10, () -> !shows(screen, "Well done")));
        // The sale message must stay on screen after the comments are gone.
        assertTrue(shows(screen, "Sold twelve coats"));
    }
}
