package com.midebex.cjdg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The finished (overdue) events, opened with no extras from the events list's menu outside the V6 app; an event opens its detail. */
public class ActivityFinishActivityTest extends ScreenTest {

    @Test
    public void listsTheFinishedEventsAndOpensOne() throws Exception {
        answer("shopguide/api/activity/getActivityListOverdue", "{\"code\":102,\"dataObject\":[{\"actId\":\"e0\","
                + "\"actTitle\":\"Winter window contest\",\"actType\":0,\"readNum\":9}]}");
        // Built with no intent, so the screen runs with its default extras.
        ActivityFinishActivity screen = Robolectric.buildActivity(ActivityFinishActivity.class).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Winter window contest")));
        assertEquals("1", sent("/activity/getActivityListOverdue").fields.get("page"));

        RecyclerView list = screen.findViewById(R.id.recycleview);
        // The click goes to the row's activity_rel view, the part of the row that opens the
        // detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activity_rel).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityActivitiesDetails.class.getName(), next.getComponent().getClassName());
        // The event's actId from the answer is handed on as the detail's "actId" extra.
        assertEquals("e0", next.getStringExtra("actId"));
    }
}
