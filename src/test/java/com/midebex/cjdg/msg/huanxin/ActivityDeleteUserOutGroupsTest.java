/*
 * Opens the remove-members screen of group g1, types a name, and polls until a member-list request
 * carries that name and the group id; no reply is stubbed, so only the request that was sent is
 * checked.
 */
package com.midebex.cjdg.msg.huanxin;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Removing members from a group chat, opened from the group's members (AdapterGroupPeople: "groupId"). */
public class ActivityDeleteUserOutGroupsTest extends ScreenTest {

    @Test
    public void typingANameSearchesTheMembers() throws Exception {
        ActivityDeleteUserOutGroups screen = Robolectric.buildActivity(ActivityDeleteUserOutGroups.class,
                new Intent(app, ActivityDeleteUserOutGroups.class).putExtra("groupId", "g1")).setup().get();

        // Typing alone triggers the member search, without any submit.
        screen.request_search_text.setText("Han");

        assertTrue(waitFor(10, () -> sentWhere("/chatgroupowner/getChatGroupUserList",
                r -> "Han".equals(r.fields.get("searchNickName")) && "g1".equals(r.fields.get("chatGroupId"))) != null));
    }
}
