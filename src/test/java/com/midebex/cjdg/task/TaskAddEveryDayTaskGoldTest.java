/*
 * Checks the daily task claim on the sign-in screen. One task with taskNumber 2 and complateNumber
 * "2" is listed, and its state button is clicked. The claim request must carry appTaskId 31. The
 * user's gold is set to 100 first, so 100 plus the reward of 20 gives the 120 expected both on
 * screen and in the stored user.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.ActivitySignin;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Daily task gold: the sign-in screen lists the daily tasks; one done as often as asked shows the claim button; claiming sends its id and adds the gold. */
public class TaskAddEveryDayTaskGoldTest extends ScreenTest {

    @Test
    public void claimingADoneDailyTaskSendsItsIdAndAddsTheGold() throws Exception {
        // complateNumber comes as a string while taskNumber is a number; the two must count as
        // equal for the claim button to show.
        answer("shopguide/api/game/getDailyTaskList", "{\"code\":102,\"dataObject\":[{\"appTaskId\":31,\"taskName\":\"Read two articles\","
                + "\"taskType\":2,\"rewardGold\":20,\"isReceive\":0,\"taskNumber\":2,\"complateNumber\":\"2\"}]}");
        answer("shopguide/api/game/getRewardByDailyTask", "{\"code\":102}");
        // The gold is set before the screen is built, so the shown total starts from 100.
        UserManager.getUser().setGold(100);
        ActivitySignin screen = Robolectric.buildActivity(ActivitySignin.class).setup().get();
        RecyclerView tasks = screen.findViewById(R.id.recycle_task);
        // The view holder is null until the list has laid out the row, so the wait checks it too.
        assertTrue(waitFor(15, () -> shows(screen, "Read two articles") && tasks.findViewHolderForAdapterPosition(0) != null));

        // mission_state is the row's claim button.
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mission_state).performClick();
        assertTrue(waitFor(15, () -> shows(screen, "Has been revice")));
        assertEquals("31", sent("/game/getRewardByDailyTask").fields.get("appTaskId"));
        assertEquals("120", ((TextView) screen.findViewById(R.id.gold_num)).getText().toString());
        assertEquals(120, UserManager.getUser().getGold());
    }
}
