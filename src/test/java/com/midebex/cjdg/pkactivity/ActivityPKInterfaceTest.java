/*
 * Checks the PK contest list screen. The first tab asks for the contests the user has joined and
 * shows them, the second tab asks for the ones not joined, and the floating menu's one-on-one item
 * opens the create screen. The open helper builds the screen with the name and whichView extras
 * the first two tests share.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The PK contest list, opened from a home module of type 104 (ViewUtile.getModleView: "whichView" "2"). */
public class ActivityPKInterfaceTest extends ScreenTest {

    /**
     * Opens the screen with whichView 2, which the first two tests use.
     */
    private ActivityPKInterface open() {
        Intent intent = new Intent(app, ActivityPKInterface.class).putExtra("name", "PK").putExtra("whichView", "2");
        return Robolectric.buildActivity(ActivityPKInterface.class, intent).setup().get();
    }

    @Test
    public void theFirstTabListsTheContestsJoined() throws Exception {
        // The answer holds one finished contest, Spring sales race, whose serverDate comes after
        // its endDate.
        answer("om-web/storemanagement/pk/pk/query.do", "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"p1\","
                + "\"title\":\"Spring sales race\",\"pkStatus\":3,\"playerType\":1,\"playerCountType\":0,"
                + "\"beginDate\":\"2026-03-01 00:00:00\",\"endDate\":\"2026-03-31 00:00:00\",\"serverDate\":\"2026-04-01 00:00:00\"}]}}");
        ActivityPKInterface screen = open();

        assertTrue(waitFor(15, () -> shows(screen, "Spring sales race")));
        StubServer.Request r = sent("/pk/pk/query.do");
        // The first tab asks with joinin 1, role 2 and page 1.
        assertEquals("1", r.fields.get("joinin"));
        assertEquals("2", r.fields.get("role"));
        assertEquals("1", r.fields.get("pageIndex"));
    }

    @Test
    public void theNotJoinedTabAsksWithJoinin0() throws Exception {
        // Swiping to tab 1 must make the screen ask again, this time with joinin 0.
        ActivityPKInterface screen = open();

        ((ViewPager) screen.findViewById(R.id.pk_viewpager)).setCurrentItem(1);

        // the first tab's own request (joinin 1) may come in after it
        assertTrue(waitFor(15, () -> sentWhere("/pk/pk/query.do", r -> "0".equals(r.fields.get("joinin"))) != null));
    }

    @Test
    public void theFloatingMenuOpensANewOneOnOneContest() throws Exception {
        // This test opens the screen with whichView 1 rather than the 2 that open() uses.
        Intent intent = new Intent(app, ActivityPKInterface.class).putExtra("name", "PK").putExtra("whichView", "1");
        ActivityPKInterface screen = Robolectric.buildActivity(ActivityPKInterface.class, intent).setup().get();

        screen.findViewById(R.id.ib_float).performClick();
        // The create_1v1 entry lives in the popup window that the floating button opens, so it is
        // reached through the latest popup.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.create_1v1).performClick();

        // The next started activity must be ActivityCreate1V1Pk.
        assertEquals(ActivityCreate1V1Pk.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
