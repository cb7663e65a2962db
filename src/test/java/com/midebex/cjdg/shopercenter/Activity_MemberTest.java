/*
 * Checks that the members screen loads the leaving and joining members with the token and shows
 * one row for the single entry in the reply. A tap on that row must open the stay screen with the
 * entry's user id in the lizhi extra.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The members leaving and joining, opened from the shop centre's module list with the module's "name". */
public class Activity_MemberTest extends ScreenTest {

    @Test
    public void listsTheMembersAndOpensALeavingOne() throws Exception {
        // leaveApplyDate is itself a JSON string holding a time, so its quotes are escaped twice.
        answer("shopguide/api/newTask/getOldManLeaveAndNewManJoin", "{\"code\":102,\"dataType\":102,\"dataObject\":["
                + "{\"userIdList\":21,\"taskName\":\"Han Meimei\",\"userPost\":\"p1\",\"headPic\":\"\",\"taskTemplateId\":\"7\","
                + "\"leaveApplyDate\":\"{\\\"time\\\":1700000000000}\"}]}");
        Intent intent = new Intent(app, Activity_Member.class).putExtra("name", "Members");
        Activity_Member screen = Robolectric.buildActivity(Activity_Member.class, intent).setup().get();

        assertTrue(waitFor(15, () -> screen.taskList.size() == 1));
        // The entry's taskName is read back through getUserame.
        assertEquals("Han Meimei", screen.taskList.get(0).getUserame());
        assertEquals(1, screen.task_list.getAdapter().getCount());
        assertEquals("tok-1", sent("/newTask/getOldManLeaveAndNewManJoin").fields.get("accessToken"));
        shadowOf(screen.task_list).performItemClick(0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.midebex.cjdg.enterprise.Enterpise_Activity_stay.class.getName(), next.getComponent().getClassName());
        // The lizhi extra carries userIdList, 21 here, as an int.
        assertEquals(21, next.getIntExtra("lizhi", -1));
    }
}
