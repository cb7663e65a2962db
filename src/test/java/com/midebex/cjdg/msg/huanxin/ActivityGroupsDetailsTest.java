/*
 * Opens group g1's details through open(), which stubs the group info and the member list with a
 * role flag and waits until both have been shown. The first test, as a member ("101"), checks that
 * the first member row lies above the group name row inside the list, and that the QR row opens
 * the join-by-scan screen with the group id. The second, as the owner ("102"), runs the rename
 * screen by hand from the intent the details screen started, feeds its result back, and pauses the
 * details screen, after which the new name must have been sent.
 */
package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A group chat's details, opened from the chat's title bar (ChatFragment: "hxGroupId"). */
public class ActivityGroupsDetailsTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theGroupsSettingsFollowItsMembersOnAPhone() throws Exception {
        ActivityGroupsDetails screen = open("101").get();

        View member = screen.list_view.getChildAt(0);
        int[] list = new int[2], at = new int[2], name = new int[2];
        screen.list_view.getLocationInWindow(list);
        member.getLocationInWindow(at);
        screen.tv_group_name.getLocationInWindow(name);
        // In window coordinates the member row must end at or above the top of the group name row.
        assertTrue(member.getHeight() > 0 && at[1] + member.getHeight() <= name[1]);
        // The name row must end at or above the list's bottom edge, so it is laid out inside the
        // list below the members.
        assertTrue(screen.tv_group_name.getHeight() > 0 && name[1] + screen.tv_group_name.getHeight() <= list[1] + screen.list_view.getHeight());

        tap(screen, screen.ll_group_QR_code);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityScanQaIntoGroup.class.getName(), next.getComponent().getClassName());
        // The group id goes to the scan screen as hxGroupId.
        assertEquals("g1", next.getStringExtra("hxGroupId"));
    }

    /** Renaming: the owner taps the name row (ActivityModifyGroupName: "group_name", request 25) and the bar's Done. */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theDoneInTheTitleBarSavesTheName() throws Exception {
        answer("shopguide/api/chatgroupowner/appOwnerCreateGroup", "{\"code\":102}");
        ActivityController<ActivityGroupsDetails> details = open("102");
        tap(details.get(), details.get().ll_group_name);
        // Keeps the intent the details screen started, both to build the rename screen from it and
        // to match the result to that request.
        Intent opened = started(5, details.get(), ActivityModifyGroupName.class);

        ActivityModifyGroupName rename = Robolectric.buildActivity(ActivityModifyGroupName.class, opened).setup().get();
        rename.tv_group_name.setText("Windows");
        // The Done text shows up in the title bar after the name changes, so the test polls for
        // it.
        assertTrue(waitFor(5, () -> shows(rename, "完成")));
        // textView finds the view with that text in the rename window's decor view, because Done
        // sits in the title bar.
        tap(rename, textView(rename.getWindow().getDecorView(), "完成"));
        assertTrue(rename.isFinishing());

        // Robolectric does not pass the rename result back on its own, so the test hands the
        // result code and intent to the details screen.
        shadowOf(details.get()).receiveResult(opened, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        // The check right after this has no polling, so the rename request must have gone out by
        // the end of the pause.
        details.pause();
        assertEquals("Windows", sent("/chatgroupowner/appOwnerCreateGroup").fields.get("chatName"));
    }

    /** The details of group g1 ("Store team", member Han Mei) as a member ("101") or its owner ("102"), shown. */
    private ActivityController<ActivityGroupsDetails> open(String ownerOrHave) throws Exception {
        // The role flag is spliced into IsOwnerOrHave; the rest of the group reply is the same for
        // both roles.
        answer("shopguide/api/chatgroupowner/getGroupMessag", "{\"code\":102,\"dataObject\":{\"ChatGroup\":{\"hxGroupId\":\"g1\","
                + "\"chatName\":\"Store team\",\"groupCode\":\"G12\"},\"IsOwnerOrHave\":\"" + ownerOrHave + "\"}}");
        answer("shopguide/api/chatgroupowner/getChatGroupUserList", "{\"code\":102,\"dataObject\":[{\"sysUserId\":\"u1\",\"name\":\"Han Mei\","
                + "\"hxLoginName\":\"hm\"}]}");
        ActivityController<ActivityGroupsDetails> details = Robolectric.buildActivity(ActivityGroupsDetails.class,
                new Intent(app, ActivityGroupsDetails.class).putExtra("hxGroupId", "g1")).setup();
        // The members come in after the name and lay the list out again; a tap before that can be lost with the footer's row.
        assertTrue(waitFor(15, () -> shows(details.get(), "Store team") && shows(details.get().list_view, "Han Mei")));
        // Returns the controller rather than the activity, so a caller can drive later lifecycle
        // steps such as pause.
        return details;
    }
}
