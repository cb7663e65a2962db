/*
 * Drives the events list into the ended-items screen and checks both of its tabs against primed
 * server replies. The test primes the theme-history and overdue-event endpoints, opens the events
 * list and clicks its task menu item. It then builds the ended screen from the very intent that
 * click started, so whatever extras the menu adds reach it unchanged. It waits for the first tab's
 * theme name, checks that the theme request asked for status "ended", and taps the second tab's
 * button to load the events.
 */
package com.midebex.cjdg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The ended themes and events of the V6 app (history lists), opened from the events list's menu: themes on the first tab, events on the second. */
public class ActivityV6AppFinishActivityTest extends ScreenTest {

    @Test
    public void showsTheEndedThemesThenTheEndedEvents() throws Exception {
        answer("unify-operate/api/special/top/appList", "{\"code\":102,\"data\":{\"list\":[{\"stId\":\"s1\",\"stName\":\"Autumn theme\","
                + "\"stCover\":\"\",\"stDesc\":\"\",\"htmlUrl\":\"\",\"endTimeLong\":1700000000000,\"browseNum\":5,"
                + "\"createTimeLong\":1690000000000}]}}");
        // The events reply is primed now, although its tab opens only later, so it is ready
        // whenever the screen asks for it.
        answer("shopguide/api/activity/getActivityListOverdue", "{\"code\":102,\"dataObject\":[{\"actId\":\"e0\","
                + "\"actTitle\":\"Winter window contest\",\"actType\":0,\"readNum\":9}]}");
        ActivityNewSingleActive events = Robolectric.buildActivity(ActivityNewSingleActive.class,
                new Intent(app, ActivityNewSingleActive.class).putExtra("name", "Events")).setup().get();
        shadowOf(events).clickMenuItem(R.id.task_menu);
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(ActivityV6AppFinishActivity.class.getName(), opened.getComponent().getClassName());
        ActivityV6AppFinishActivity screen = Robolectric.buildActivity(ActivityV6AppFinishActivity.class, opened).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Autumn theme")));
        // This is read only after the theme is shown, so the request has been recorded by then.
        assertEquals("ended", sent("/special/top/appList").fields.get("stStatus"));

        screen.findViewById(R.id.btn_active).performClick();
        assertTrue(waitFor(15, () -> shows(screen, "Winter window contest")));
    }
}
