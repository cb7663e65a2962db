/*
 * Checks the platform points page, started with no extras: it loads the user's score, the scores
 * still to take and the ranking, then fills its lists of views from them. The second test, on a
 * phone with window focus, taps a score row to claim it by logId and uses the next arrow to move
 * the pager to its second page.
 */
package com.midebex.cjdg.platformchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The platform points page, opened from the main modules (no extras): own score, scores to take, ranking. */
public class ActivityPlatformChangeTest extends ScreenTest {

    @Test
    public void showsTheOwnScoreTheScoresToTakeAndTheRanking() throws Exception {
        // A score of 340 is what the current-points text must contain below.
        answer("dbMonitor/api/acmt/user/score", "{\"code\":200,\"data\":{\"score\":340,\"nextScore\":500,\"levelScoreMax\":200,"
                + "\"levelImg\":\"\",\"levelDesc\":\"Silver\"}}");
        answer("dbMonitor/api/acmt/user/score2take/list", "{\"code\":200,\"data\":[{\"logId\":\"L1\",\"score\":15,"
                + "\"scoreDesc\":\"Weekly sales target\"}]}");
        // The reply has the user's own entry plus one list entry, which the ranking list holds at
        // index 1.
        answer("dbMonitor/api/acmt/ranking/list", "{\"code\":200,\"data\":{\"userData\":{\"sort\":3,\"sysUserId\":\"7\","
                + "\"userName\":\"Li Lei\",\"headPic\":\"\",\"score\":340},\"list\":[{\"sort\":1,\"sysUserId\":\"8\","
                + "\"userName\":\"Han Meimei\",\"headPic\":\"\",\"score\":900}]}}");
        ActivityPlatformChange screen = Robolectric.buildActivity(ActivityPlatformChange.class,
                new Intent(app, ActivityPlatformChange.class)).setup().get();

        // Two entries are expected after the load, the list entry from the reply being the second.
        assertTrue(waitFor(15, () -> screen.list.size() == 2));
        assertEquals("Han Meimei", screen.list.get(1).getUserName());
        assertTrue(waitFor(15, () -> screen.list_tv_current_integral.get(0).getText().toString().contains("340")));
        assertTrue(waitFor(15, () -> "Weekly sales target".equals(screen.list_pending_descript_list.get(0).get(0).getText().toString())));
        // The ranking request must ask for acmtType 1 and timeType 4.
        assertEquals("1", sent("/acmt/ranking/list").fields.get("acmtType"));
        assertEquals("4", sent("/acmt/ranking/list").fields.get("timeType"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnThePointRowClaimsItAndTheNextArrowShowsPageTwo() throws Exception {
        answer("dbMonitor/api/acmt/user/score", "{\"code\":200,\"data\":{\"score\":340,\"nextScore\":500,\"levelScoreMax\":200,"
                + "\"levelImg\":\"\",\"levelDesc\":\"Silver\"}}");
        answer("dbMonitor/api/acmt/user/score2take/list", "{\"code\":200,\"data\":[{\"logId\":\"L1\",\"score\":12,"
                + "\"scoreDesc\":\"Course done\"}]}");
        answer("dbMonitor/api/acmt/user/score/take", "{\"code\":200}");
        ActivityPlatformChange screen = Robolectric.buildActivity(ActivityPlatformChange.class,
                new Intent(app, ActivityPlatformChange.class)).setup().windowFocusChanged(true).get();
        assertTrue(waitFor(15, () -> shows(screen, "Course done")));

        // Tapping ll1 in the first top view claims the pending score shown in it.
        tap(screen, screen.list_top_view.get(0).findViewById(R.id.ll1));
        // Polls the server's recorded requests until a path ends with the take path, and only then
        // reads the logId it sent.
        assertTrue(waitFor(5, () -> server.requests().stream().anyMatch(r -> r.path.endsWith("/acmt/user/score/take"))));
        assertEquals("L1", sent("/acmt/user/score/take").fields.get("logId"));

        // The next arrow must move the pager to page 1 and set the title to Integral.
        tap(screen, screen.list_top_view.get(0).findViewById(R.id.iv_go_next));
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals("Integral", screen.tv_title_center.getText().toString());
    }
}
