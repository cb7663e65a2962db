package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The detail of a group PK, opened from a row of the PK list (PkFragment: "data", "type"). */
public class ActivityShowRankingTest extends ScreenTest {

    @Test
    public void theDetailLoadsTheTeamsOfTheMainGoal() throws Exception {
        answer("om-web/storemanagement/pk/pk/querydetail.do", "{\"code\":102,\"dataObject\":{\"id\":\"p1\",\"title\":\"Spring sales race\","
                + "\"pkTypeName\":\"Sales\",\"playerCountType\":0,\"beginDate\":\"2026-03-01 00:00:00\",\"beginShowDate\":\"2026-03-01 00:00:00\","
                + "\"endDate\":\"2026-03-31 00:00:00\",\"serverDate\":\"2026-03-10 00:00:00\","
                + "\"submitEntityList\":[],\"pagedPlayers\":{\"data\":[{\"id\":\"t1\","
                + "\"playerName\":\"Team North\",\"playerShowName\":\"Team North\",\"rank\":1,\"sumAmount\":1200,\"isLiked\":\"0\",\"members\":[]}]}}}");
        answer("om-web/storemanagement/pk/pk/rankList.do", "{\"code\":102,\"dataObject\":[{\"indexType\":\"0\",\"name\":\"Sales\"}]}");
        answer("om-web/storemanagement/pk/pk/queryAssignGoodsByPkId.do", "{\"code\":102,\"data\":[]}");
        PkBaseData row = new PkBaseData();
        row.setId("p1");
        row.setPkTypeName("Sales");
        Intent intent = new Intent(app, ActivityShowRanking.class).putExtra("data", row).putExtra("type", "joinin");
        ActivityShowRanking screen = Robolectric.buildActivity(ActivityShowRanking.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Team North")));
        assertEquals("p1", sent("/pk/pk/querydetail.do").fields.get("pkId"));
        assertEquals("1", sent("/pk/pk/querydetail.do").fields.get("pageIndex"));
    }
}
