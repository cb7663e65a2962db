/*
 * Opens the points history screen against a stub that returns ten rows for every page, then waits
 * for the first page and pulls the list up. It checks the second page's request and that its rows
 * were appended.
 */
package com.midebex.cjdg.view.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.platformchange.ActivityPlatformIntegralHistory;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The list that loads its next page when pulled up at its end, as the points history uses it. */
public class WrapRecyclerViewTest extends ScreenTest {

    @Test
    public void pullingUpAtTheEndOfAFullPageAsksForTheNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"score\":\"+").append(i).append("\",\"scoreDesc\":\"Task ").append(i)
                    .append("\",\"takenTime\":\"2024-05-02\",\"totalScore\":\"340\"}");
        }
        // The same ten-row reply answers every page request, so page 2 adds ten more rows.
        answer("dbMonitor/api/acmt/user/takenScore/list", "{\"code\":200,\"data\":{\"list\":[" + rows + "]}}");
        ActivityPlatformIntegralHistory screen = Robolectric.buildActivity(ActivityPlatformIntegralHistory.class,
                new Intent(app, ActivityPlatformIntegralHistory.class).putExtra("acmtType", "1")).setup().get();
        WrapRecyclerView list = screen.findViewById(R.id.recycleview);
        // Ten rows yet a count of at least 11 means the adapter holds at least one item besides
        // the rows; 21 below is the same offset after page 2.
        assertTrue(waitFor(15, () -> list.getAdapter().getItemCount() >= 11));
        // Checks that the list has been laid out before pullUp runs.
        assertTrue(list.getHeight() > 0);

        pullUp(list);

        assertTrue(waitFor(15, () -> list.getAdapter().getItemCount() >= 21));   // page 2 appended under page 1
        // Finds the request for page 2; it keeps the page size of 10 and the acmtType extra the
        // screen was opened with.
        StubServer.Request next = server.requests().stream().filter(r -> "2".equals(r.fields.get("page"))).findFirst().get();
        assertEquals("10", next.fields.get("rows"));
        assertEquals("1", next.fields.get("acmtType"));
    }
}
