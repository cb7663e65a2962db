/*
 * Loads three feedback tasks into the professional search screen and scrolls its list so the third
 * row is laid out. It then taps that row's load-more control. The only check is that a feedback
 * request with rows 10 was recorded afterwards.
 */
package com.midebex.cjdg.professionals;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The professional search: a 3-row preview of the feedback tasks and of the shop reports, each with "load more". */
public class ActivityProfessionalSearchTest extends ScreenTest {

    @Test
    public void loadMoreOnTheLastTaskOfAnotherTypeAsksForTheNextPage() throws Exception {
        // Exactly three tasks fill the preview, so the load-more control belongs to the row at
        // position 2.
        answer("shopguide/api/newTask/getBusinessFeedback", "{\"code\":102,\"dataObject\":["
                + "{\"taskId\":\"t1\",\"taskTitle\":\"Price tags\",\"taskType\":\"12\"},"
                + "{\"taskId\":\"t2\",\"taskTitle\":\"Shelf order\",\"taskType\":\"12\"},"
                + "{\"taskId\":\"t3\",\"taskTitle\":\"Window poster\",\"taskType\":\"12\"}]}");
        ActivityProfessionalSearch screen = Robolectric.buildActivity(ActivityProfessionalSearch.class).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Price tags")));

        RecyclerView list = screen.findViewById(R.id.que_list_view);
        // Scrolling first gives the last row a view holder and brings it into view before it is
        // looked up and tapped.
        pullUp(list);
        View lastRow = list.findViewHolderForAdapterPosition(2).itemView;
        // The control must be visible on screen, not merely present, before the tap counts.
        assertTrue(onScreen(lastRow.findViewById(R.id.load_more_rel)));
        tap(screen, lastRow.findViewById(R.id.load_more_rel));
        assertNotNull(sentWhere("/newTask/getBusinessFeedback", r -> "10".equals(r.fields.get("rows"))));
    }
}
