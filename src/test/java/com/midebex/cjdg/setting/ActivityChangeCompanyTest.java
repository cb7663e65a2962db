/*
 * Drives the company switch end to end. The screen lists the companies the server returns for the
 * current token, and a tap on one trades its app_id for a new login and token. The user is then
 * reloaded, and the screen closes and opens the main screen. The assertions check the request
 * bodies, the user's new token and the login name kept in the login preferences.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Changing company, opened from ActivitySetting's change_company row (version tag "zsy", no extras). */
public class ActivityChangeCompanyTest extends ScreenTest {

    @Test
    public void listsTheCompaniesAndSignsInToTheTappedOne() throws Exception {
        // The three replies follow the order of the flow: the company list, the switch to the
        // chosen company's app_id, and the user fetch after the switch.
        answer("uc-login/LoginYD/SwitchCom", "{\"code\":301,\"data\":[{\"app_id\":\"a2\",\"name\":\"South Co\"}]}");
        answer("uc-login/LoginYD/SwitchToken", "{\"code\":200,\"data\":{\"login_name\":\"south.lei\",\"password\":\"p9\",\"token\":\"tok-9\"}}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"appId\":\"cjdg\",\"abilitylist\":[]}");
        ActivityChangeCompany screen = Robolectric.buildActivity(ActivityChangeCompany.class, new Intent(app, ActivityChangeCompany.class))
                .setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "South Co")));
        // The list request puts the current token in its body, not in a header or form field.
        assertTrue(sent("/LoginYD/SwitchCom").body.contains("tok-1"));
        RecyclerView list = screen.findViewById(R.id.recycleview);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(waitFor(15, () -> screen.isFinishing()));
        assertTrue(sent("/LoginYD/SwitchToken").body.contains("a2"));
        Intent next;
        // Intents without a component, such as the permission request, are skipped until the
        // explicit start of the main screen turns up.
        do next = shadowOf(screen).getNextStartedActivity(); while (next.getComponent() == null); // past the permission request
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-9", UserManager.getUser().getAccessToken());
        // Besides the in-memory user, the new login name must land in the login preferences under
        // loginname.
        assertEquals("south.lei", app.getSharedPreferences("login", 0).getString("loginname", ""));
    }
}
