/*
 * Loads the store's staff performance list from queryPerformanceGuideByShopId. It checks that a
 * returned user appears and that the first request asks for page 1 with 10 rows.
 */
package com.midebex.cjdg.shopercenter.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The store's people and their performance, opened from the shop center's achievements menu (Activity_Achievements). */
public class Activity_Store_AchievementsTest extends ScreenTest {

    @Test
    public void listsThePeopleOfTheFirstPage() throws Exception {
        answer("shopguide/api/performance/queryPerformanceGuideByShopId", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"userName\":"
                + "\"Han Meimei\",\"todayPerformance\":300.0,\"weekPerformance\":900.0}]}");
        Activity_Store_Achievements screen = Robolectric.buildActivity(Activity_Store_Achievements.class).setup().get();

        // The list fills asynchronously, so the test waits for the single returned user name to be
        // shown.
        assertTrue(waitFor(15, () -> shows(screen, "Han Meimei")));
        StubServer.Request r = sent("/performance/queryPerformanceGuideByShopId");
        // The first load asks for page 1, not 0, with a page size of 10. The fields are compared
        // as strings because that is how the request records them.
        assertEquals("1", r.fields.get("page"));
        assertEquals("10", r.fields.get("rows"));
    }
}
