package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's own information, opened from the mine page (MainActivity, FragmentDepponNewV6Mine; no extras). */
public class ActivityMyinfoTest extends ScreenTest {

    @Test
    public void showsTheUserTheServerReturns() throws Exception {
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Han Meimei\",\"nickName\":\"Mei\","
                + "\"tel\":\"13800000000\",\"shopName\":\"Store 8\",\"postName\":\"Shop manager\",\"loginName\":\"li.lei\","
                + "\"userCode\":\"E1024\",\"abilitylist\":[]}");
        ActivityMyinfo screen = Robolectric.buildActivity(ActivityMyinfo.class, new Intent(app, ActivityMyinfo.class))
                .setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Store 8")));
        assertTrue(shows(screen, "Shop manager"));
        assertTrue(shows(screen, "13800000000"));
        assertTrue(shows(screen, "E1024"));
    }
}
