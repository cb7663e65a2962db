/*
 * Opens the display task list against a stubbed task-list answer. The first test checks that the
 * task name shows and that the first request asked for page 1 with useshop 1. The second test
 * switches to the shop tab, finds its fragment by type and expands the first task to reveal the
 * shop inside it. Both stubs use code 102 with a dataObject array.
 */
package com.midebex.cjdg.displays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The display task list, opened from a home module of type 5 (ViewUtile.getModleView). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN) // its list has room beside the buttons there
public class ActivityDisplaysListTest extends ScreenTest {

    @Test
    public void listsTheDisplayTasksToFeedBack() throws Exception {
        answer("shopguide/api/feedback/getFeedbackTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"d1\","
                + "\"basicTaskId\":\"bt1\",\"taskName\":\"Summer window\",\"startDate\":\"2026-06-01\",\"endDate\":\"2026-06-30\"}]}");
        Intent intent = new Intent(app, ActivityDisplaysList.class).putExtra("name", "Displays");
        ActivityDisplaysList screen = Robolectric.buildActivity(ActivityDisplaysList.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Summer window")));
        StubServer.Request r = sent("/feedback/getFeedbackTaskList");
        // The screen asks for the first page on open.
        assertEquals("1", r.fields.get("p"));
        assertEquals("1", r.fields.get("useshop"));
    }

    @Test
    public void theTaskTabOpensATaskOnItsShops() throws Exception {
        answer("shopguide/api/feedback/getFeedbackTaskList", "{\"code\":102,\"dataObject\":[{\"taskId\":\"d1\",\"basicTaskId\":\"bt1\","
                + "\"taskName\":\"Summer window\",\"feedbackshops\":[{\"shopName\":\"West store\",\"shopId\":\"s9\"}]}]}");
        ActivityDisplaysList screen = Robolectric.buildActivity(ActivityDisplaysList.class,
                new Intent(app, ActivityDisplaysList.class).putExtra("name", "Displays")).setup().get();
        // The swap button switches to the tab hosted by FragmentDisplaysShop.
        screen.findViewById(R.id.task_swap).performClick();
        // The condition is always false, so this only lets about a second pass for the tab switch
        // to settle. Its result is ignored.
        waitFor(1, () -> false);
        // The fragment is picked by type rather than by its position in the manager's list.
        Fragment shops = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentDisplaysShop).findFirst().get();
        ExpandableListView tasks = shops.getView().findViewById(R.id.expand_listview);
        assertTrue(waitFor(15, () -> tasks.getChildCount() > 0));

        // Clicking the first row's content button expands that task, and its shops ("West store"
        // here) appear within the same list.
        tasks.getChildAt(0).findViewById(R.id.content_btn).performClick();
        assertTrue(waitFor(5, () -> shows(tasks, "West store")));
    }
}
