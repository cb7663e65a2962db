/*
 * Checks that the honor wall, started with a plain pkId string, sends that id to both honor paths
 * and shows the gold and first-place counts from their replies.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A PK's honor wall (gold won, team podium counts), opened from the PK detail (ActivityShowRanking pk_honor_wall: "pkId"). */
public class ActivityRankingHonorWallTest extends ScreenTest {

    @Test
    public void theGoldAndPodiumCountsOfThePkAreShown() throws Exception {
        // The gold of 40 and the first count of 2 here are what the awaited texts below contain;
        // the title list is empty.
        answer("om-web/storemanagement/pk/pk/selectPrizeTitleByUser.do", "{\"code\":102,\"dataObject\":{\"gold\":\"40\",\"titleDetailVOList\":[]}}");
        answer("om-web/storemanagement/pk/pk/selectPlayerHonor.do", "{\"code\":102,\"dataObject\":{\"first\":\"2\",\"second\":\"1\",\"third\":\"0\"}}");
        Intent intent = new Intent(app, ActivityRankingHonorWall.class).putExtra("pkId", "p1");
        ActivityRankingHonorWall screen = Robolectric.buildActivity(ActivityRankingHonorWall.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "已获得40金币") && shows(screen, "获得2次")));
        // Each request is found by its path suffix and must carry the pkId from the intent.
        assertEquals("p1", sent("/pk/pk/selectPrizeTitleByUser.do").fields.get("pkId"));
        assertEquals("p1", sent("/pk/pk/selectPlayerHonor.do").fields.get("pkId"));
    }
}
