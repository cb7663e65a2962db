/*
 * Opens ActivityUserInfo with only a sysUserId extra and answers the user lookup. It checks that
 * the job title and shop name show, and that the request sent the id as userId.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A user's info, opened by TurnUtile.turnUserInfo (a post's head icon) with the user's sysUserId. */
public class ActivityUserInfoTest extends ScreenTest {

    @Test
    public void showsTheUser() throws Exception {
        answer("shopguide/api/auth/getUserByAccountsOrId", "{\"code\":102,\"dataObject\":{\"sysUserId\":\"9\",\"name\":\"Mei Chen\","
                + "\"nickName\":\"Mei\",\"postName\":\"Window dresser\",\"shopName\":\"East Mall\",\"hxLoginName\":\"mei9\","
                + "\"headPic\":\"h.png\",\"postedNum\":3}}");
        Intent intent = new Intent(app, ActivityUserInfo.class).putExtra("sysUserId", "9");
        ActivityUserInfo screen = Robolectric.buildActivity(ActivityUserInfo.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window dresser") && shows(screen, "East Mall")));
        assertEquals("9", sent("/auth/getUserByAccountsOrId").fields.get("userId"));
    }
}
