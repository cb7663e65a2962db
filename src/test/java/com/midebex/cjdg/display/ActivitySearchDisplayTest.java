/*
 * Opens the display search with a name extra and checks that the first load lists the reply's shop
 * and sends usFlag "3". A DisplaySearchSubmitInfo posted on the default EventBus then acts as the
 * filter. onRefresh must reload from page 1, with 20 rows, using the filter's task name.
 */
package com.midebex.cjdg.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.DisplaySearchSubmitInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The display search, opened from a home module (ViewUtile.getModleView: "name"); its filter comes from ActivitySearchDisplayEdit. */
public class ActivitySearchDisplayTest extends ScreenTest {

    @Test
    public void listsTheFeedbackAndRefreshesWithTheChosenFilter() throws Exception {
        answer("shopguide/api/getAdviceFeedDetailNew", "{\"code\":102,\"dataObject\":[{\"sysFeedbackId\":\"f1\",\"usFlag\":1,"
                + "\"paramName\":\"Front window\",\"orgName\":\"Store 31\",\"taskName\":\"Summer\",\"taskId\":\"t1\"}]}");
        Intent intent = new Intent(app, ActivitySearchDisplay.class).putExtra("name", "Display search");
        ActivitySearchDisplay screen = Robolectric.buildActivity(ActivitySearchDisplay.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Store 31")));
        // The first load sends usFlag "3" before any filter has been chosen.
        assertEquals("3", sent("/getAdviceFeedDetailNew").fields.get("usFlag"));

        DisplaySearchSubmitInfo filter = new DisplaySearchSubmitInfo();
        filter.setTaskName("Summer");
        // The filter is posted the way ActivitySearchDisplayEdit would post it, and the refresh
        // that follows must use it.
        EventBus.getDefault().post(filter);
        screen.onRefresh();
        // The first request was recorded under the same path, so the wait looks for one that
        // carries the task name.
        assertTrue(waitFor(10, () -> "Summer".equals(sent("/getAdviceFeedDetailNew").fields.get("taskName"))));
        StubServer.Request r = sent("/getAdviceFeedDetailNew");
        assertEquals("1", r.fields.get("page"));
        assertEquals("20", r.fields.get("rows"));
    }
}
