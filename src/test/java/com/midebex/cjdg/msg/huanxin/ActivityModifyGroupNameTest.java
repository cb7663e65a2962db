package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Renaming a group, opened by its owner from the group details' name row (ActivityGroupsDetails: "group_name", request 25). */
public class ActivityModifyGroupNameTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theDoneInTheTitleBarSavesTheName() throws Exception {
        answer("shopguide/api/chatgroupowner/getGroupMessag", "{\"code\":102,\"dataObject\":{\"ChatGroup\":{\"hxGroupId\":\"g1\","
                + "\"chatName\":\"Store team\",\"groupCode\":\"G12\"},\"IsOwnerOrHave\":\"102\"}}");
        answer("shopguide/api/chatgroupowner/getChatGroupUserList", "{\"code\":102,\"dataObject\":[{\"sysUserId\":\"u1\",\"name\":\"Han Mei\","
                + "\"hxLoginName\":\"hm\"}]}");
        answer("shopguide/api/chatgroupowner/appOwnerCreateGroup", "{\"code\":102}");
        ActivityController<ActivityGroupsDetails> details = Robolectric.buildActivity(ActivityGroupsDetails.class,
                new Intent(app, ActivityGroupsDetails.class).putExtra("hxGroupId", "g1")).setup();
        // The members come in after the name and lay the list out again; a tap before that can be lost with the footer's row.
        assertTrue(waitFor(15, () -> shows(details.get().tv_group_name, "Store team") && shows(details.get().list_view, "Han Mei")));
        tap(details.get(), details.get().ll_group_name);
        Intent opened = started(5, details.get(), ActivityModifyGroupName.class);

        ActivityModifyGroupName rename = Robolectric.buildActivity(ActivityModifyGroupName.class, opened).setup().get();
        rename.tv_group_name.setText("Windows");
        assertTrue(waitFor(5, () -> shows(rename, "完成")));
        tap(rename, textView(rename.getWindow().getDecorView(), "完成"));
        assertTrue(rename.isFinishing());

        shadowOf(details.get()).receiveResult(opened, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        details.pause();
        assertEquals("Windows", sent("/chatgroupowner/appOwnerCreateGroup").fields.get("chatName"));
    }
}
