/*
 * Checks the page listing a player's own challenge tasks in a PK. A prepared answer supplies one
 * task, and the test waits until that task's progress and reward text appear, then checks the PK
 * id and page number sent in the query.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A player's own challenge tasks in a PK, opened from the PK detail's reward button (ActivityShowRanking: "id", "data"). */
public class Activity1v1ChallengeTest extends ScreenTest {

    @Test
    public void theOwnChallengeTasksAreListed() throws Exception {
        // The single task has completedDays 3 out of taskDays 7 and a rewardGold of 20; the other
        // fields are passed through as they are.
        answer("om-web/storemanagement/pk/pk/queryUserTask.do", "{\"code\":102,\"dataObject\":{\"data\":[{\"id\":\"k1\",\"taskDateType\":3,"
                + "\"taskDays\":7,\"completedDays\":3,\"taskType\":1,\"amount\":500,\"rewardGold\":20,\"userTaskStatus\":2}]}}");
        PkBaseData pk = new PkBaseData();
        pk.setId("p1");
        Intent intent = new Intent(app, Activity1v1Challenge.class).putExtra("id", "p1").putExtra("data", pk);
        Activity1v1Challenge screen = Robolectric.buildActivity(Activity1v1Challenge.class, intent).setup().get();

        // Progress is shown as completed over total, 3/7, and the reward text 可领取20金币 ("20 gold
        // coins can be claimed") carries the rewardGold of 20.
        assertTrue(waitFor(10, () -> shows(screen, "3/7") && shows(screen, "可领取20金币")));
        // p1 is both the id extra and the id inside the data extra, so this check holds whichever
        // one the page reads.
        assertEquals("p1", sent("/pk/pk/queryUserTask.do").fields.get("pkId"));
        assertEquals("1", sent("/pk/pk/queryUserTask.do").fields.get("pageNum"));
    }
}
