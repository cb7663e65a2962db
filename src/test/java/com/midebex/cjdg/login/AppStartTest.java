/*
 * Drives LaunchActivity through Robolectric, once from a fresh start and once from a stored
 * account, and checks which activity the start screen launches next. Both tests go through
 * nextScreen, which polls the shadow activity for a started intent and prints the hop, so the
 * run's output shows which screen was reached. The auto-login test first clears the first-start
 * flag in the "login" preferences, stores the account through UserManager, and queues answers for
 * logon, the enterprise config and getUser. All of this happens before the activity is built,
 * since the start screen reads it while it is set up.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * The app's start, as the launcher runs it: the Application, then LaunchActivity, followed to the screen it opens.
 * Also the README's start command: it prints which screen shows.
 */
public class AppStartTest extends ScreenTest {
    /**
     * Assigned inside the waitFor lambda, which can write a field but not a local. It is reset on
     * each call so that an intent from an earlier call is never reused.
     */
    private Intent next;

    /** Runs the main looper (and the app's delayed posts) until the screen opens the next one. */
    private Intent nextScreen(Activity activity, int seconds) throws Exception {
        next = null;
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in next. If
        // no intent appears within the given seconds, the assert fails before next is read.
        assertTrue(waitFor(seconds, () -> (next = shadowOf(activity).getNextStartedActivity()) != null));
        System.out.println("Start: " + activity.getClass().getSimpleName() + " -> " + next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstStartShowsTheGuide() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Prints the Application class Robolectric created, next to the hop that nextScreen
        // prints.
        System.out.println("Application: " + app.getClass().getName());

        assertEquals(ActivityPageGuide.class.getName(), nextScreen(launch, 5).getComponent().getClassName());
    }

    @Test
    public void savedAccountLogsInAndOpensTheMainScreen() throws Exception {
        // Clearing isfirst skips the guide branch, which firstStartShowsTheGuide reaches with
        // empty preferences.
        app.getSharedPreferences("login", 0).edit().putBoolean("isfirst", false).commit();
        UserManager.storeEscPwd(app, "secret1", "li.lei");
        answer("shopguide/api/auth/logon", "{\"accessToken\":\"tok-1\"}");
        answer("shopguide/api/param/config/ent", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"7\",\"nickName\":\"Lei\",\"name\":\"Li Lei\",\"loginName\":\"li.lei\","
                + "\"abilitylist\":[],\"params\":{\"isFirstHotVideo\":0},\"appId\":\"cjdg\",\"level\":1,\"gold\":0,\"exp\":0}");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // Allows 30 seconds instead of the guide case's 5, because this path goes through the
        // queued server answers before a screen opens.
        assertEquals(MainActivity.class.getName(), nextScreen(launch, 30).getComponent().getClassName());
        StubServer.Request logon = sent("/auth/logon");
        assertNotNull(logon);
        // The logon request carries the name stored by storeEscPwd, which shows that the start
        // used the saved account.
        assertEquals("li.lei", logon.fields.get("loginName"));
    }
}
