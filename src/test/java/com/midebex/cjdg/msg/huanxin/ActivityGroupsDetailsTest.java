package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A group chat's details, opened from the chat's title bar (ChatFragment: "hxGroupId"). */
public class ActivityGroupsDetailsTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theGroupsSettingsFollowItsMembersOnAPhone() throws Exception {
        answer("shopguide/api/chatgroupowner/getGroupMessag", "{\"code\":102,\"dataObject\":{\"ChatGroup\":{\"hxGroupId\":\"g1\","
                + "\"chatName\":\"Store team\",\"groupCode\":\"G12\"},\"IsOwnerOrHave\":\"101\"}}");
        answer("shopguide/api/chatgroupowner/getChatGroupUserList", "{\"code\":102,\"dataObject\":[{\"sysUserId\":\"u1\",\"name\":\"Han Mei\","
                + "\"hxLoginName\":\"hm\"}]}");
        ActivityGroupsDetails screen = Robolectric.buildActivity(ActivityGroupsDetails.class,
                new Intent(app, ActivityGroupsDetails.class).putExtra("hxGroupId", "g1")).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Store team") && shows(screen.list_view, "Han Mei")));

        View member = screen.list_view.getChildAt(0);
        int[] list = new int[2], at = new int[2], name = new int[2];
        screen.list_view.getLocationInWindow(list);
        member.getLocationInWindow(at);
        screen.tv_group_name.getLocationInWindow(name);
        assertTrue(member.getHeight() > 0 && at[1] + member.getHeight() <= name[1]);
        assertTrue(screen.tv_group_name.getHeight() > 0 && name[1] + screen.tv_group_name.getHeight() <= list[1] + screen.list_view.getHeight());

        tap(screen, screen.ll_group_QR_code);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityScanQaIntoGroup.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra("hxGroupId"));
    }
}
