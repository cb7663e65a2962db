/*
 * Tests two paths of the settings screen. A tap on the about row opens the about screen. A
 * confirmed log out starts the login screen, finishes the settings screen, tells the server with
 * the old token and leaves the user without a token.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings, opened from the mine page (FragmentNewMy etc., no extras): its rows, and logging out. */
public class ActivitySettingTest extends ScreenTest {

    /**
     * This test runs with the PHONE_SCREEN qualifiers and taps through the tap helper rather than
     * performClick, so the row's layout on that screen size matters.
     */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theAboutRowTappedOpensTheAboutScreen() throws Exception {
        ActivitySetting screen = Robolectric.buildActivity(ActivitySetting.class, new Intent(app, ActivitySetting.class)).setup().get();
        tap(screen, screen.findViewById(R.id.about));

        assertEquals(ActivityAbout.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmedLogOutTellsTheServerAndOpensTheLoginScreen() throws Exception {
        answer("shopguide/api/game/logout", "{\"code\":102}");
        ActivitySetting screen = Robolectric.buildActivity(ActivitySetting.class, new Intent(app, ActivitySetting.class)).setup().get();
        screen.findViewById(R.id.quit).performClick();
        // Log out goes through a confirmation dialog, and its ok button is what leads to the
        // request and the navigation.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_s_ok).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The request is awaited only after the login screen has started and the settings screen
        // is finishing, so it may complete after navigation.
        assertTrue(waitFor(15, () -> sent("logout") != null));
        assertEquals("tok-1", sent("logout").fields.get("accessToken"));
        // The token is null afterwards, yet the logout request above still carried the old token.
        assertNull(UserManager.getUser().getAccessToken());
    }
}
