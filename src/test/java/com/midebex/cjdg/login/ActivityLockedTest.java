/*
 * Follows a frozen account from login to the lock screen. In the first test, logon answers 405
 * with a dataObject that is itself a JSON string holding reasonInfo and unlockInfo. The login
 * screen then opens ActivityLocked, which shows the reason and loads the unlock address in its
 * WebView. The second test builds the url extra directly from a LockInfo with an empty reason and
 * checks that the page still loads.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A frozen account: the login answers 405, ActivityLogin opens ActivityLocked with the "url" extra. */
public class ActivityLockedTest extends ScreenTest {

    @Test
    public void aFrozenAccountShowsTheReasonAndTheUnlockPage() throws Exception {
        // The doubled escaping makes dataObject a string that contains JSON rather than a nested
        // object, so the reason can appear only if the lock screen parses it again.
        answer("shopguide/api/auth/logon", "{\"code\":405,\"dataObject\":\"{\\\"reasonInfo\\\":\\\"Too many devices\\\","
                + "\\\"unlockInfo\\\":\\\"http://unlock.example/u7\\\"}\"}");
        // The token is cleared, as the other login tests here also do, so the login starts from a
        // signed-out state.
        UserManager.getUser().setAccessToken(null);
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, new Intent(app, ActivityLogin.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("li.lei");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("secret1");
        login.findViewById(R.id.login_tv).performClick();
        assertTrue(waitFor(20, () -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityLocked.class.getName(), next.getComponent().getClassName());

        // The captured intent is used to build a real activity, so the lock screen reads exactly
        // the extra the login screen produced.
        ActivityLocked screen = Robolectric.buildActivity(ActivityLocked.class, next).setup().get();

        assertTrue(shows(screen, "Too many devices"));
        // The WebView is found by its position, second in the root LinearLayout, so reordering the
        // root's children breaks both tests.
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://unlock.example/u7", shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void aFrozenAccountWithoutAReasonStillShowsTheUnlockPage() throws Exception {
        LockInfo lock = new LockInfo();
        lock.setUnlockInfo("http://unlock.example/u7");
        lock.setReasonInfo("");
        // The extra is LockInfo's toString output, so the lock screen must accept that form even
        // when the reason is empty.
        Intent intent = new Intent(app, ActivityLocked.class).putExtra("url", lock.toString());
        ActivityLocked screen = Robolectric.buildActivity(ActivityLocked.class, intent).setup().get();

        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://unlock.example/u7", shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
    }
}
