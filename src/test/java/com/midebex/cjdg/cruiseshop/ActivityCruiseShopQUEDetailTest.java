/*
 * Opens the problem details screen with taskId k1 and recordsType 1, against getById replies that
 * vary the task's flags and its feedback. The tests check what shows, that the problem info sits
 * above its feedback rows on a phone, and that a task which cannot be handled hides every action.
 * The screen's view fields are read directly.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A store problem's details, opened from the inspection records (FragmentCruiseTaskRecords: "taskId", "recordsType"). */
public class ActivityCruiseShopQUEDetailTest extends ScreenTest {

    @Test
    public void showsTheProblemItsShopAndType() throws Exception {
        answer("shopguide/api/cruiseshop/scenetask/getById", "{\"code\":102,\"dataObject\":{\"taskId\":\"k1\",\"assignShop\":\"s12\","
                + "\"assignShopName\":\"Store 12\",\"taskDesc\":\"Broken shelf light\",\"typeNames\":\"Lighting\",\"isClose\":\"0\","
                + "\"isHandle\":\"1\",\"taskState\":\"1\",\"createTime\":{\"time\":1715000000000},\"feedbacks\":[]}}");
        Intent intent = new Intent(app, ActivityCruiseShopQUEDetail.class).putExtra("taskId", "k1").putExtra("recordsType", "1");
        ActivityCruiseShopQUEDetail screen = Robolectric.buildActivity(ActivityCruiseShopQUEDetail.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Broken shelf light")));
        assertTrue(shows(screen, "Store 12"));
        // The type name is shown with a leading #, so Lighting appears as #Lighting.
        assertTrue(shows(screen, "#Lighting"));
        assertEquals("k1", sent("/scenetask/getById").fields.get("taskId"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theProblemLiesAboveItsFeedbackOnAPhone() throws Exception {
        answer("shopguide/api/cruiseshop/scenetask/getById", "{\"code\":102,\"dataObject\":{\"taskId\":\"k1\",\"taskDesc\":"
                + "\"Broken shelf light\",\"isClose\":\"0\",\"isHandle\":\"1\",\"taskState\":\"1\",\"createTime\":{\"time\":1715000000000},"
                + "\"feedbacks\":[{\"feedbackType\":\"1\",\"feedbackDesc\":\"Bulb replaced\",\"createTime\":{\"time\":1715000000000}}]}}");
        Intent intent = new Intent(app, ActivityCruiseShopQUEDetail.class).putExtra("taskId", "k1").putExtra("recordsType", "1");
        ActivityCruiseShopQUEDetail screen = Robolectric.buildActivity(ActivityCruiseShopQUEDetail.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Bulb replaced")));

        // The feedback row is child 1, not child 0, and the problem info must lie above it.
        View row = screen.detail_listview.getChildAt(1);
        assertTrue(shows(row, "Bulb replaced"));
        assertTrue(liesAbove(screen.que_info, row));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTaskThatCantBeHandledOffersNoActionsAndTheCommentInputGoesWithItsBar() throws Exception {
        // isClose 1, isHandle 0 and taskState 3 make a task that cannot be handled, so none of the
        // add, close or finish actions may show.
        answer("shopguide/api/cruiseshop/scenetask/getById", "{\"code\":102,\"dataObject\":{\"taskId\":\"k1\",\"taskDesc\":"
                + "\"Broken shelf light\",\"isClose\":\"1\",\"isHandle\":\"0\",\"taskState\":\"3\",\"createTime\":{\"time\":1715000000000},"
                + "\"feedbacks\":[]}}");
        Intent intent = new Intent(app, ActivityCruiseShopQUEDetail.class).putExtra("taskId", "k1").putExtra("recordsType", "1");
        ActivityCruiseShopQUEDetail screen = Robolectric.buildActivity(ActivityCruiseShopQUEDetail.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Broken shelf light")));

        for (View action : new View[] {screen.add_que, screen.close_que, screen.finsh_que}) assertFalse(action.isShown());
        // The comment bar starts hidden. onKeyboardShow must bring back the bar, its input and its
        // send button together, so they never show apart.
        assertFalse(screen.commen_bottom.isShown());
        assertFalse(screen.ed_content.isShown() || screen.send_bt.isShown());
        screen.onKeyboardShow();
        assertTrue(screen.commen_bottom.isShown() && screen.ed_content.isShown() && screen.send_bt.isShown());
    }
}
