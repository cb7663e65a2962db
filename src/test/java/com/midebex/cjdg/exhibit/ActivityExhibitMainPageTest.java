/*
 * Opens the display main page with a comment-list reply and checks its list requests. It then
 * expands a row whose shop list arrives only after the user has scrolled that row away. The second
 * test drives the RecyclerView with scrollBy in 20-pixel steps and asserts on a recycled
 * ViewHolder.
 */
package com.midebex.cjdg.exhibit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The display feedback main page, opened from a home module of type 113 (ViewUtile.getModleView: "name"). */
public class ActivityExhibitMainPageTest extends ScreenTest {

    @Test
    public void theFirstTabListsTheTasksAwaitingComment() throws Exception {
        answer("display/display/task/app/comment/list", "{\"code\":102,\"data\":{\"list\":[{\"displayTaskId\":\"d1\","
                + "\"taskName\":\"Window display May\",\"taskStatus\":\"1\",\"commentEndTime\":\"1715000000000\"}]}}");
        Intent intent = new Intent(app, ActivityExhibitMainPage.class).putExtra("name", "Displays");
        ActivityExhibitMainPage screen = Robolectric.buildActivity(ActivityExhibitMainPage.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window display May")));
        // The pager loads the first tab (status 1) and its neighbour (status 2).
        for (String status : new String[] {"1", "2"}) {
            assertNotNull(sentWhere("/task/app/comment/list", r -> status.equals(r.fields.get("taskStatus")) && "1".equals(r.fields.get("page"))));
        }
    }

    @Test
    public void shopsArrivingAfterTheRowScrolledAwayLeaveTheRowNowInItsPlaceCollapsed() throws Exception {
        StringBuilder tasks = new StringBuilder();
        // Twelve tasks, d0 to d11, give the list enough rows for scrolling to push a holder off
        // and reuse it.
        for (int i = 0; i < 12; i++) {
            tasks.append(i == 0 ? "" : ",").append("{\"displayTaskId\":\"d" + i + "\",\"taskName\":\"Task " + i
                    + "\",\"taskStatus\":\"1\",\"commentEndTime\":\"1715000000000\"}");
        }
        answer("display/display/task/app/comment/list", "{\"code\":102,\"data\":{\"list\":[" + tasks + "]}}");
        answer("display/display/task/shop/list", "{\"code\":102,\"data\":{\"list\":[{\"shopId\":\"s1\",\"shopName\":\"Shop on Main St\"}]}}");
        Intent intent = new Intent(app, ActivityExhibitMainPage.class).putExtra("name", "Displays");
        ActivityExhibitMainPage screen = Robolectric.buildActivity(ActivityExhibitMainPage.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Shop on Main St")));

        RecyclerView list = screen.findViewById(R.id.list_view);
        RecyclerView.ViewHolder second;
        // Scrolls until the holder for position 1 exists and its top has reached the list's top
        // edge, so that it leaves the screen soon afterwards.
        while ((second = list.findViewHolderForAdapterPosition(1)) == null || second.itemView.getTop() > 0) {
            list.scrollBy(0, 20);
        }
        // Expanding position 1 asks for the shops of task d1, the second task.
        second.itemView.findViewById(R.id.expand_flag).performClick();
        // The user scrolls on before the shops arrive, so the row's holder is reused for a later row.
        for (int k = 0; k < 100 && (second.getAdapterPosition() <= 1 || second.itemView.getParent() != list); k++) {
            list.scrollBy(0, 20);
        }
        assertTrue(second.getAdapterPosition() > 1);
        assertNotNull(sentWhere("/task/shop/list", r -> "d1".equals(r.fields.get("displayTaskId"))));
        // The condition never holds, so this call only waits out the 2 to let the shop reply
        // arrive; its result is ignored.
        waitFor(2, () -> false);
        // The reused holder must still read 展开, the collapsed label, so the late shops were not
        // drawn into the row now in its place.
        assertEquals("展开", ((TextView) second.itemView.findViewById(R.id.expand_flag)).getText().toString());
    }
}
