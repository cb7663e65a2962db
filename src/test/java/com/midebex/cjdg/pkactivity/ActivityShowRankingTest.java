/*
 * Checks the group PK detail screen, started with a PkBaseData and "type" joinin. open() sets the
 * replies, starts the screen and waits until the team row shows; ranking() and top() find the
 * attached ranking page and read window positions. One test checks the first page request, the
 * other the phone layout, where the result card, the goal tabs and the team rows all scroll inside
 * one list.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The detail of a group PK, opened from a row of the PK list (PkFragment: "data", "type"). */
public class ActivityShowRankingTest extends ScreenTest {

    /** Opens the PK and scrolls its ranking list down to the teams, below the card and the goal tabs. */
    private ActivityShowRanking open() throws Exception {
        // The detail reply has one team with no members and an empty submit list; the goals reply
        // below gives Sales at index type 0 and Visits at index type 2.
        answer("om-web/storemanagement/pk/pk/querydetail.do", "{\"code\":102,\"dataObject\":{\"id\":\"p1\",\"title\":\"Spring sales race\","
                + "\"pkTypeName\":\"Sales\",\"playerCountType\":0,\"beginDate\":\"2026-03-01 00:00:00\",\"beginShowDate\":\"2026-03-01 00:00:00\","
                + "\"endDate\":\"2026-03-31 00:00:00\",\"serverDate\":\"2026-03-10 00:00:00\","
                + "\"submitEntityList\":[],\"pagedPlayers\":{\"data\":[{\"id\":\"t1\","
                + "\"playerName\":\"Team North\",\"playerShowName\":\"Team North\",\"rank\":1,\"sumAmount\":1200,\"isLiked\":\"0\",\"members\":[]}]}}}");
        answer("om-web/storemanagement/pk/pk/rankList.do", "{\"code\":102,\"dataObject\":[{\"indexType\":\"0\",\"name\":\"Sales\"},{\"indexType\":\"2\",\"name\":\"Visits\"}]}");
        // This goods reply puts its empty list under data rather than dataObject.
        answer("om-web/storemanagement/pk/pk/queryAssignGoodsByPkId.do", "{\"code\":102,\"data\":[]}");
        PkBaseData row = new PkBaseData();
        row.setId("p1");
        row.setPkTypeName("Sales");
        Intent intent = new Intent(app, ActivityShowRanking.class).putExtra("data", row).putExtra("type", "joinin");
        ActivityShowRanking screen = Robolectric.buildActivity(ActivityShowRanking.class, intent).setup().get();

        // The page is looked up again on every poll because the screen makes its pages anew after
        // the PK loads, so a fragment found earlier may already be detached; scrolling to the last
        // item brings the team row on screen.
        assertTrue(waitFor(10, () -> {
            PkShowFragment ranking = ranking(screen);
            if (ranking != null) ranking.list_view.scrollToPosition(ranking.list_view.getAdapter().getItemCount() - 1);
            return shows(screen, "Team North");
        }));
        return screen;
    }

    /** The ranking page shown; the screen makes its pages again once the PK has loaded. */
    private static PkShowFragment ranking(ActivityShowRanking screen) {
        // Only a PkShowFragment whose view exists and is attached counts, which skips pages left
        // from before the reload.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PkShowFragment && f.getView() != null && f.getView().isAttachedToWindow()) return (PkShowFragment) f;
        }
        return null;
    }

    private static int top(View v) {
        // getLocationInWindow fills x then y, so at[1] is the view's top edge in window
        // coordinates.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void theDetailLoadsTheTeamsOfTheMainGoal() throws Exception {
        open();
        // The first load asks for page 1 of the PK from the intent.
        assertEquals("p1", sent("/pk/pk/querydetail.do").fields.get("pkId"));
        assertEquals("1", sent("/pk/pk/querydetail.do").fields.get("pageIndex"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theCardAndTheGoalTabsLieInTheListAboveTheTeamsOnAPhone() throws Exception {
        ActivityShowRanking screen = open();
        PkShowFragment ranking = ranking(screen);
        LinearLayoutManager rows = (LinearLayoutManager) ranking.list_view.getLayoutManager();
        View list = ranking.list_view, row = null;
        // Position 0 is the card holding the shop result texts; idling the main looper lets the
        // scroll lay out before any position is read.
        rows.scrollToPositionWithOffset(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : new View[] {ranking.tv_shop_result, ranking.tv_shop_result_percent}) {
            // Each result text must have height and lie wholly within the list's top and bottom
            // edges.
            assertTrue(v.getHeight() > 0 && top(list) <= top(v) && top(v) + v.getHeight() <= top(list) + list.getHeight());
        }

        // Position 1 is the goal tabs, which must lie inside the list and end no lower than the
        // top of the team row.
        rows.scrollToPositionWithOffset(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < ranking.list_view.getChildCount(); i++) {
            if (shows(ranking.list_view.getChildAt(i), "Team North")) row = ranking.list_view.getChildAt(i);
        }
        assertTrue(shows(ranking.pk_table, "Visits") && ranking.pk_table.getHeight() > 0);
        assertTrue(top(list) <= top(ranking.pk_table) && top(ranking.pk_table) + ranking.pk_table.getHeight() <= top(row));
        // Tab 1 is the Visits goal, so a detail request with indexType 2 must have been sent.
        tap(screen, ranking.pk_table.getTabAt(1).view);
        assertTrue(sentWhere("/pk/pk/querydetail.do", r -> "2".equals(r.fields.get("indexType"))) != null);
    }
}
