/*
 * Tests the area tab of the display list. The first test gives one task three identical shops so
 * the third one ends with "Load more". Tapping it starts the more-shop screen, which lists the
 * shops from a separate endpoint. The second test makes page 2 of the task list fail once and
 * checks that the next load-more asks for page 2 again instead of moving on to page 3.
 */
package com.midebex.cjdg.displays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The display tasks by area (ActivityDisplaysList's first tab): a task's "Load more" lists its shops with their areas. */
public class FragmentDisplayTypeTest extends ScreenTest {
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void loadMoreShowsTheShopsAreas() throws Exception {
        // One shop with a single "Window" area, repeated three times below to give the task three
        // shops.
        String shop = "{\"shopName\":\"West store\",\"shopId\":\"s9\",\"feedbackareas\":[{\"areaName\":\"Window\"}]}";
        answer("shopguide/api/feedback/getFeedbackTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"d1\",\"basicTaskId\":\"bt1\","
                + "\"taskName\":\"Summer window\"}]}");
        // Three entries are answered, which is what makes the list end with a "Load more" row.
        answer("shopguide/api/feedback/getFeedbackShopAndAreaByTaskId", "{\"code\":102,\"dataObject\":[" + shop + "," + shop + "," + shop + "]}");
        // The more-shop screen's data comes from this endpoint, so "East store" and "Counter" can
        // only appear from here.
        answer("shopguide/api/feedback/getShopFeedbackByTask", "{\"code\":102,\"dataObject\":[{\"shopName\":\"East store\","
                + "\"feedbackareas\":[{\"areaName\":\"Counter\"}]}]}");
        ActivityDisplaysList screen = Robolectric.buildActivity(ActivityDisplaysList.class,
                new Intent(app, ActivityDisplaysList.class).putExtra("name", "Displays")).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Window")));
        // The user scrolls to the task's third shop, which ends with "Load more".
        ExpandableListView tasks = screen.findViewById(R.id.expand_listview);
        // Position 3 in the flat list brings the task's third shop into view.
        tasks.setSelection(3);
        assertTrue(waitFor(5, () -> shows(screen, "Load more")));

        tap(screen, textView(screen.getWindow().getDecorView(), "Load more"));
        // Waits up to 5 seconds for the screen to start ActivityDisplaysMoreShop and returns that
        // intent.
        Intent more = started(5, screen, ActivityDisplaysMoreShop.class);
        assertNotNull(more);
        ActivityDisplaysMoreShop shops = Robolectric.buildActivity(ActivityDisplaysMoreShop.class, more).setup().get();
        assertTrue(waitFor(10, () -> shows(shops, "East store") && shows(shops, "Counter")));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        answer("shopguide/api/feedback/getFeedbackTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"d1\",\"basicTaskId\":\"bt1\","
                + "\"taskName\":\"Summer window\"}]}");
        ActivityDisplaysList screen = Robolectric.buildActivity(ActivityDisplaysList.class,
                new Intent(app, ActivityDisplaysList.class).putExtra("name", "Displays")).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Summer window")));
        FragmentDisplayType tasks = (FragmentDisplayType) screen.getSupportFragmentManager().getFragments().get(0);

        // Page 2 fails once; the next load-more asks for page 2 again.
        answer("shopguide/api/feedback/getFeedbackTaskList", "{\"code\":500}");
        tasks.loadMore();
        // The failing answer is installed first, so the page-2 request gets code 500.
        assertNotNull(sentWhere("/feedback/getFeedbackTaskList", r -> "2".equals(r.fields.get("p"))));
        // An always-false condition, used only to give the failure two seconds to be handled.
        waitFor(2, () -> false);
        // The latest request object is kept so a later one can be told apart by identity.
        StubServer.Request failed = sent("/feedback/getFeedbackTaskList");
        tasks.loadMore();
        // Compared by reference: a new request object means load-more really sent again.
        assertTrue(waitFor(10, () -> sent("/feedback/getFeedbackTaskList") != failed));
        // Because the failed page did not count, the retry still asks for page 2.
        assertEquals("2", sent("/feedback/getFeedbackTaskList").fields.get("p"));
    }
}
