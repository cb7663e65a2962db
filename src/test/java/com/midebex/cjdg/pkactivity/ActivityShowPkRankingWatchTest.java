/*
 * Checks on a phone screen that the group PK watch page puts its all_ranking choice and its goal
 * tabs inside the ranking list, above the first team row, and that tapping the second tab reloads
 * the teams for that tab's goal. Positions are compared as window coordinates after the list has
 * been scrolled so that the header holding the tabs sits at its top.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Watching a group PK's ranking, opened from the watch list (PkFragment: "data", "type" watch). */
public class ActivityShowPkRankingWatchTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theGoalTabsLieInTheListAboveTheTeamsOnAPhone() throws Exception {
        // Two goals give the tab layout a second tab, with index type 2, which the last request
        // check expects.
        answer("om-web/storemanagement/pk/pk/rankList.do", "{\"code\":102,\"dataObject\":[{\"indexType\":\"0\",\"name\":\"Sales\"},"
                + "{\"indexType\":\"2\",\"name\":\"Visits\"}]}");
        answer("om-web/storemanagement/pk/pk/querydetail.do", "{\"code\":102,\"dataObject\":{\"id\":\"p1\",\"pkTypeName\":\"Sales\","
                + "\"pagedPlayers\":{\"data\":[{\"id\":\"t1\",\"playerShowName\":\"Team North\",\"rank\":1,\"sumAmount\":1200,\"isLiked\":\"0\"}]}}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        pk.setTitle("Spring sales race");
        pk.setPkTypeName("Sales");
        Intent intent = new Intent(app, ActivityShowPkRankingWatch.class).putExtra("data", pk).putExtra("type", "watch");
        ActivityShowPkRankingWatch screen = Robolectric.buildActivity(ActivityShowPkRankingWatch.class, intent).setup().get();
        PkShowFragmentWatch watch = (PkShowFragmentWatch) screen.getSupportFragmentManager().getFragments().get(0);
        // the list scrolled to its goal tabs' header, below the column header
        assertTrue(waitFor(10, () -> {
            ((LinearLayoutManager) watch.list_view.getLayoutManager()).scrollToPositionWithOffset(1, 0);
            return shows(screen, "Team North");
        }));

        // Keeps the last child that shows the team name; row stays null and the checks below fail
        // if no child does.
        View row = null;
        for (int i = 0; i < watch.list_view.getChildCount(); i++) {
            if (shows(watch.list_view.getChildAt(i), "Team North")) row = watch.list_view.getChildAt(i);
        }
        int[] list = new int[2], choice = new int[2], tabs = new int[2], team = new int[2];
        watch.list_view.getLocationInWindow(list);
        watch.all_ranking.getLocationInWindow(choice);
        watch.pk_table.getLocationInWindow(tabs);
        row.getLocationInWindow(team);
        assertTrue(shows(watch.pk_table, "Visits") && watch.all_ranking.getHeight() > 0 && watch.pk_table.getHeight() > 0);
        // Top edges must come in this order: list, choice, tabs, then the team row no higher than
        // the tabs' bottom edge, with the row starting above y 1280.
        assertTrue(list[1] <= choice[1] && choice[1] < tabs[1] && tabs[1] + watch.pk_table.getHeight() <= team[1] && team[1] < 1280);
        // Tab 1 is the Visits goal, so a querydetail request with indexType 2 must follow the tap.
        tap(screen, watch.pk_table.getTabAt(1).view);
        assertTrue(sentWhere("/pk/pk/querydetail.do", r -> "2".equals(r.fields.get("indexType"))) != null);
    }
}
