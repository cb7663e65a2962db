/*
 * The first test checks that ActivityMyinfo shows the fields returned by getUser. The second
 * follows a round trip through ActivityMyInfoEdit. Menu item 1 starts the edit screen, and the
 * info screen is paused while the edit runs. getUser is answered again with the new nickname
 * before saving, and after resuming the info screen must show it.
 */
package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The user's own information, opened from the mine page (MainActivity, FragmentDepponNewV6Mine; no extras). */
public class ActivityMyinfoTest extends ScreenTest {

    @Test
    public void showsTheUserTheServerReturns() throws Exception {
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Han Meimei\",\"nickName\":\"Mei\","
                + "\"tel\":\"13800000000\",\"shopName\":\"Store 8\",\"postName\":\"Shop manager\",\"loginName\":\"li.lei\","
                + "\"userCode\":\"E1024\",\"abilitylist\":[]}");
        ActivityMyinfo screen = Robolectric.buildActivity(ActivityMyinfo.class, new Intent(app, ActivityMyinfo.class))
                .setup().get();

        // Polls on the shop name because the screen fills in only after getUser answers; the other
        // fields are checked once it shows.
        assertTrue(waitFor(15, () -> shows(screen, "Store 8")));
        assertTrue(shows(screen, "Shop manager"));
        assertTrue(shows(screen, "13800000000"));
        // the job number's row is switched off in this build (isShowAbility is not "true")
        assertFalse(shows(screen, "E1024"));
    }

    @Test
    public void aSavedNicknameShowsOnReturn() throws Exception {
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"nickName\":\"Fang\",\"abilitylist\":[]}");
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        // The controller is kept so the screen can be paused and resumed around the edit.
        ActivityController<ActivityMyinfo> info = Robolectric.buildActivity(ActivityMyinfo.class, new Intent(app, ActivityMyinfo.class)).setup();
        assertTrue(waitFor(15, () -> shows(info.get(), "Fang")));
        // Menu item 1 starts ActivityMyInfoEdit; its intent is read back from the started
        // activities.
        shadowOf(info.get()).clickMenuItem(1);
        // Paused as it would be while the edit screen covers it.
        info.pause();
        ActivityMyInfoEdit edit = Robolectric.buildActivity(ActivityMyInfoEdit.class, shadowOf(info.get()).getNextStartedActivity()).setup().get();
        edit.nick_name.setText("Fangfang");
        // Registered before submitting, so any later getUser request returns the new nickname.
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"nickName\":\"Fangfang\",\"abilitylist\":[]}");
        edit.submit.performClick();
        assertTrue(waitFor(15, edit::isFinishing));

        // Resuming stands for the return from the edit screen.
        info.resume();

        // Checked with no wait, so the new nickname must already be showing when resume returns.
        assertTrue(shows(info.get(), "Fangfang"));
    }
}
