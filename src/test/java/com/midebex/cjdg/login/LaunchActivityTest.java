package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start's third branch (AppStartTest has the guide and the auto-login): no saved account leads to the login screen. */
public class LaunchActivityTest extends ScreenTest {

    @Test
    public void withNoSavedAccountTheStartOpensTheLoginScreen() throws Exception {
        app.getSharedPreferences("login", 0).edit().putBoolean("isfirst", false).commit();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        assertTrue(waitFor(10, () -> shadowOf(launch).peekNextStartedActivity() != null));

        assertEquals(ActivityLogin.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests().isEmpty());
    }
}
