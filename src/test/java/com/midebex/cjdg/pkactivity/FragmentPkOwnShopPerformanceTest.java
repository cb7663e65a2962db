/*
 * Checks the shop ranking of one PK player, started with "pkID", "playerId", "playerName" and an
 * int "playType": the first load lists every shop of the reply, and a refresh that returns fewer
 * shops replaces all of them. The test calls the fragment's onRefresh directly after setting a new
 * reply for the same path.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shops' ranking of a PK player (PkShowFragment's shop ranking: "pkID", "playerId", "playerName", "playType"). */
public class FragmentPkOwnShopPerformanceTest extends ScreenTest {

    @Test
    public void aRefreshWithFewerShopsLeavesNoOldShopInTheTopThree() throws Exception {
        answer("om-web/storemanagement/pk/pk/rankList.do", "{\"code\":102,\"dataObject\":[{\"indexType\":\"0\",\"name\":\"Sales\"}]}");
        // Four shops with falling amounts fill the first three places and one row after them.
        answer("om-web/storemanagement/pk/pk/QueryDetailByOrg.do", "{\"code\":102,\"dataObject\":{\"pkTpyeName\":\"pcs\",\"detailEntityList\":{\"data\":["
                + "{\"orgName\":\"Shop A\",\"amount\":\"40\"},{\"orgName\":\"Shop B\",\"amount\":\"30\"},"
                + "{\"orgName\":\"Shop C\",\"amount\":\"20\"},{\"orgName\":\"Shop D\",\"amount\":\"10\"}]}}}");
        Intent intent = new Intent(app, ActivityPKOwnShopPerformance.class).putExtra("pkID", "p1").putExtra("playerId", "t1")
                .putExtra("playerName", "Team North").putExtra("playType", 5);
        ActivityPKOwnShopPerformance screen = Robolectric.buildActivity(ActivityPKOwnShopPerformance.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(screen, "Shop A") && shows(screen, "Shop D")));
        assertEquals("p1", sent("/pk/pk/QueryDetailByOrg.do").fields.get("pkId"));

        // The reply for this path is replaced before the refresh, so the second load returns one
        // shop only.
        answer("om-web/storemanagement/pk/pk/QueryDetailByOrg.do", "{\"code\":102,\"dataObject\":{\"pkTpyeName\":\"pcs\",\"detailEntityList\":{\"data\":["
                + "{\"orgName\":\"Shop E\",\"amount\":\"50\"}]}}}");
        // The cast fails if the first fragment of the screen is not the shop ranking.
        FragmentPkOwnShopPerformance ranking = (FragmentPkOwnShopPerformance) screen.getSupportFragmentManager().getFragments().get(0);
        ranking.onRefresh();

        assertTrue(waitFor(10, () -> shows(screen, "Shop E")));
        // None of the four earlier shops may remain, whether in the first three places or after
        // them.
        assertTrue(!shows(screen, "Shop A") && !shows(screen, "Shop B") && !shows(screen, "Shop C") && !shows(screen, "Shop D"));
    }
}
