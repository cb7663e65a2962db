package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.exchange.AdapterCommoditys;
import com.midebex.cjdg.info.SignInfor;
import com.midebex.cjdg.main.ActivitySignin;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Daily task gold: a daily task done as often as asked shows the claim button on the sign-in screen; claiming sends its id and adds the gold. */
public class TaskAddEveryDayTaskGoldTest extends ScreenTest {

    @Test
    public void claimingADoneDailyTaskSendsItsIdAndAddsTheGold() throws Exception {
        answer("shopguide/api/game/getRewardByDailyTask", "{\"code\":102}");
        ActivitySignin screen = Robolectric.buildActivity(ActivitySignin.class).setup().get();
        UserManager.getUser().setGold(100);
        SignInfor daily = new SignInfor();
        daily.setAppTaskId(31L);
        daily.setTaskName("Read two articles");
        daily.setTaskType(2);
        daily.setRewardGold(20);
        daily.setIsReceive(0);
        daily.setTaskNumber(2);
        daily.setComplateNumber("2");
        RecyclerView.Adapter adapter = new AdapterCommoditys(screen, Collections.singletonList(daily));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);

        TextView state = row.itemView.findViewById(R.id.mission_state);
        state.performClick();
        assertTrue(waitFor(15, () -> daily.getIsReceive() == 1));
        assertEquals("31", sent("/game/getRewardByDailyTask").fields.get("appTaskId"));
        assertEquals(120, UserManager.getUser().getGold());
    }
}
