/*
 * Opens the feedback screen of problem k1 from getById replies and checks two paths. Solving the
 * problem starts ActivityFeedbackSubmitQUE, which must receive the task id, the shop name from the
 * reply and the istaskskip flag passed in. On a phone, the problem must sit above its feedback,
 * and tapping the author's head must open that author's profile.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.ActivityUserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Feedback on a store problem, opened from a task of template 28 (ViewUtile: "taskId", "istaskskip"): solving it opens the form. */
public class ActivityCruiseShopQueFeedbackTest extends ScreenTest {

    @Test
    public void theProblemShowsAndSolvingOpensTheFeedbackForm() throws Exception {
        answer("shopguide/api/cruiseshop/scenetask/getById", "{\"code\":102,\"dataObject\":{\"taskId\":\"k1\",\"assignShop\":\"s12\","
                + "\"assignShopName\":\"Store 12\",\"taskDesc\":\"Broken shelf light\",\"typeNames\":\"Lighting\",\"isClose\":\"0\","
                + "\"isHandle\":\"1\",\"taskState\":\"1\",\"createTime\":{\"time\":1715000000000},\"feedbacks\":[]}}");
        Intent intent = new Intent(app, ActivityCruiseShopQueFeedback.class).putExtra("taskId", "k1").putExtra("istaskskip", true);
        ActivityCruiseShopQueFeedback screen = Robolectric.buildActivity(ActivityCruiseShopQueFeedback.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Broken shelf light")));

        screen.findViewById(R.id.action_work_do).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityFeedbackSubmitQUE.class.getName(), next.getComponent().getClassName());
        // The incoming key is taskId, but the form is given taskid and shopname. The shop name
        // comes from assignShopName in the reply.
        assertEquals("k1", next.getStringExtra("taskid"));
        assertEquals("Store 12", next.getStringExtra("shopname"));
        // istaskskip is passed through from this screen's own intent.
        assertTrue(next.getBooleanExtra("istaskskip", false));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theProblemAndItsAuthorLieAboveTheFeedbackOnAPhone() throws Exception {
        answer("shopguide/api/cruiseshop/scenetask/getById", "{\"code\":102,\"dataObject\":{\"taskId\":\"k1\",\"taskDesc\":"
                + "\"Broken shelf light\",\"creater\":\"u7\",\"isClose\":\"0\",\"isHandle\":\"1\",\"taskState\":\"1\",\"createTime\":"
                + "{\"time\":1715000000000},\"feedbacks\":[{\"feedbackType\":\"1\",\"feedbackDesc\":\"Bulb replaced\",\"createTime\":"
                + "{\"time\":1715000000000}}]}}");
        Intent intent = new Intent(app, ActivityCruiseShopQueFeedback.class).putExtra("taskId", "k1");
        ActivityCruiseShopQueFeedback screen = Robolectric.buildActivity(ActivityCruiseShopQueFeedback.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Bulb replaced")));

        // Child 1 is the first feedback row, and the problem info must lie above it.
        View row = screen.feedback_listview.getChildAt(1);
        assertTrue(shows(row, "Bulb replaced"));
        assertTrue(liesAbove(screen.que_info, row));

        // The head icon must open the profile of the reply's creater, u7, passed as sysUserId.
        tap(screen, screen.head_icon);
        Intent author = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityUserInfo.class.getName(), author.getComponent().getClassName());
        assertEquals("u7", author.getStringExtra("sysUserId"));
    }
}
