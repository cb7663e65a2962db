/*
 * Drives the add-members screen of group g1 through a name search with stubbed results. The first
 * test picks a result, then reads window positions to check that the chosen-member strip sits
 * inside the result list above the count line, and that the count sits above the picked row. The
 * second picks a member, submits through the options menu, and checks the ids that were sent and
 * the result handed back to the caller.
 */
package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Adding members to a group chat, opened from the group's members (AdapterGroupPeople: "groupId"). */
public class ActivityAddUserIntoGroupsTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theChosenMemberAndTheCountLieAboveTheResultsOnAPhone() throws Exception {
        // With two users the list needs at least four children, because the user rows start at
        // index 2, after two leading views.
        answer("shopguide/api/chatgroupowner/findUserToGroup", "{\"code\":102,\"dataObject\":{\"page\":{\"totalRows\":\"2\"},\"UserList\":["
                + "{\"sysUserId\":\"u1\",\"name\":\"Han Mei\",\"shopName\":\"Store 12\"},{\"sysUserId\":\"u2\",\"name\":\"Han Bo\",\"shopName\":\"Store 3\"}]}}");
        ActivityAddUserIntoGroups screen = Robolectric.buildActivity(ActivityAddUserIntoGroups.class,
                new Intent(app, ActivityAddUserIntoGroups.class).putExtra("groupId", "g1")).setup().get();
        // Setting the text starts the search by itself; no submit button is pressed.
        screen.request_search_text.setText("Han");
        assertTrue(waitFor(15, () -> shows(screen, "Store 3") && screen.recyclew_result.getChildCount() >= 4));

        // Tapping child 2, the first user row, adds that member to the chosen strip.
        tap(screen, screen.recyclew_result.getChildAt(2).findViewById(R.id.ll_total));
        assertTrue(waitFor(5, () -> shows(screen.list_view, "Han Mei")));
        // Child 2 is read again after the choice, and the assertions below expect it to show the
        // second user.
        View chosen = screen.list_view.getChildAt(0), row = screen.recyclew_result.getChildAt(2);
        int[] list = new int[2], member = new int[2], count = new int[2], result = new int[2];
        screen.recyclew_result.getLocationInWindow(list);
        chosen.getLocationInWindow(member);
        screen.tv_serach_result.getLocationInWindow(count);
        row.getLocationInWindow(result);
        assertTrue(shows(row, "Han Bo") && shows(screen.tv_serach_result, "2"));
        // In window coordinates the chosen member must start at or below the list's top and end at
        // or above the top of the count text.
        assertTrue(chosen.getHeight() > 0 && member[1] >= list[1] && member[1] + chosen.getHeight() <= count[1]);
        // The count text must have a height and end at or above the top of the row.
        assertTrue(screen.tv_serach_result.getHeight() > 0 && count[1] + screen.tv_serach_result.getHeight() <= result[1]);
    }

    /** Submitting the chosen member: the screen closes once the server has added it, telling the group's screen to reload. */
    @Test
    public void theScreenClosesWithTheServersAnswerToTheAdd() throws Exception {
        answer("shopguide/api/chatgroupowner/findUserToGroup", "{\"code\":102,\"dataObject\":{\"page\":{\"totalRows\":\"1\"},\"UserList\":["
                + "{\"sysUserId\":\"u1\",\"name\":\"Han Mei\",\"shopName\":\"Store 12\"}]}}");
        answer("shopguide/api/chatgroupowner/ownerAddUserToGroup", "{\"code\":102,\"dataObject\":{\"infoCode\":\"102\",\"info\":\"Added\"}}");
        ActivityAddUserIntoGroups screen = Robolectric.buildActivity(ActivityAddUserIntoGroups.class,
                new Intent(app, ActivityAddUserIntoGroups.class).putExtra("groupId", "g1")).setup().get();
        screen.request_search_text.setText("Han");
        // Waits until the stubbed result and at least three children exist, so that child 2 is the
        // only user row.
        assertTrue(waitFor(15, () -> shows(screen.recyclew_result, "Store 12") && screen.recyclew_result.getChildCount() >= 3));
        screen.recyclew_result.getChildAt(2).findViewById(R.id.ll_total).performClick();

        // Clicks item 1 of the options menu, which submits the chosen members.
        shadowOf(screen).clickMenuItem(1);

        assertTrue(waitFor(15, screen::isFinishing));
        // The chosen user's id goes out in the sysUserIds field.
        assertEquals("u1", sent("/chatgroupowner/ownerAddUserToGroup").fields.get("sysUserIds"));
        // The result intent's result extra must be true; it defaults to false when the extra is
        // missing.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("result", false));
    }
}
