package com.midebex.cjdg.exhibit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
}
