/*
 * Opens the events list. findByPreview gets an empty answer and getActivityList one event. The
 * test checks that the first page is requested and the event is shown, and that clicking the
 * event's row opens its detail with its id.
 */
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

/** The activities (events) list, opened from a home module of type 116 (ViewUtile.getModleView); an event opens its detail. */
public class ActivityNewSingleActiveTest extends ScreenTest {

    @Test
    public void listsTheEventsAndOpensOne() throws Exception {
        // An empty answer here, so the list holds only the event from getActivityList.
        answer("shopguide/api/activity/findByPreview", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/activity/getActivityList", "{\"code\":102,\"dataObject\":[{\"actId\":\"e1\",\"actTitle\":\"Spring display contest\","
                + "\"intro\":\"Show your window\",\"actType\":0,\"readNum\":4,\"likeNum\":1,\"replyNum\":2}]}");
        Intent intent = new Intent(app, ActivityNewSingleActive.class).putExtra("name", "Events");
        ActivityNewSingleActive screen = Robolectric.buildActivity(ActivityNewSingleActive.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Spring display contest")));
        // Matching on the path's end finds the request under whatever prefix the app adds.
        assertEquals("1", sent("/getActivityList").fields.get("page"));
        RecyclerView list = screen.findViewById(R.id.active_list_view);
        // The event is the list's last item, so it is found by the adapter's count rather than by
        // a fixed position.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityActivitiesDetails.class.getName(), next.getComponent().getClassName());
        // The clicked row's actId "e1" reaches the detail screen as the "actId" extra.
        assertEquals("e1", next.getStringExtra("actId"));
    }
}
