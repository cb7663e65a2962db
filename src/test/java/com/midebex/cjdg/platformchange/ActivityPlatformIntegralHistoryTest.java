/*
 * Checks on a phone that the points history, started with "acmtType" 1, requests the taken scores
 * with that type and time type 4, lists each entry with its total, and lays out the range choice
 * and the total as views inside the list's first child.
 */
package com.midebex.cjdg.platformchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The points history, opened from ActivityPlatformChange's history menu item with its "acmtType". */
public class ActivityPlatformIntegralHistoryTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void listsTheScoresTakenUnderTheRangeAndTheTotal() throws Exception {
        // One taken score whose total is 340, the text checked below.
        answer("dbMonitor/api/acmt/user/takenScore/list", "{\"code\":200,\"data\":{\"list\":[{\"score\":\"+15\","
                + "\"scoreDesc\":\"Weekly sales target\",\"takenTime\":\"2024-05-02\",\"totalScore\":\"340\"}]}}");
        Intent intent = new Intent(app, ActivityPlatformIntegralHistory.class).putExtra("acmtType", "1");
        ActivityPlatformIntegralHistory screen = Robolectric.buildActivity(ActivityPlatformIntegralHistory.class, intent)
                .setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Weekly sales target")));
        assertTrue(shows(screen, "340"));
        StubServer.Request r = sent("/acmt/user/takenScore/list");
        assertEquals("1", r.fields.get("acmtType"));
        assertEquals("4", r.fields.get("timeType"));

        // The first child of the list is the header; each of the three views must have it as
        // direct parent and a height above zero.
        View header = screen.recyleView.getChildAt(0);
        for (View v : new View[] {screen.tv_platfor_ranking_chose, screen.ranking_chose, screen.tv_total_score}) {
            assertTrue(v.getParent() == header && v.getHeight() > 0);
        }
    }
}
