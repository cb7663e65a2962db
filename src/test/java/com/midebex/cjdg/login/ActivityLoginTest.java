/*
 * Exercises the password login as it opens when no account is saved. The helper open clears the
 * token and the removeHttpsLogin flag before building the screen, and logIn fills both fields and
 * presses login. The tests cover three cases: a full login that ends on MainActivity with the new
 * token stored, a name with a space rejected by a toast before any request, and a logon answer of
 * 401 that leads to ActivityForSafe.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.mazaiting.sp.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login screen as LaunchActivity opens it when no account is saved. */
public class ActivityLoginTest extends ScreenTest {

    /**
     * The screen is built through setup here, so any reply it requests on creation must be queued
     * with answer before this is called.
     */
    private ActivityLogin open() {
        UserManager.getUser().setAccessToken(null);
        // Removing the flag resets the protocol choice that an earlier login may have stored.
        SpUtil.Companion.getInstance().remove(app, "removeHttpsLogin");
        Intent intent = new Intent(app, ActivityLogin.class).putExtra("jpushType", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
    }

    private void logIn(ActivityLogin screen, String name, String pwd) {
        ((EditText) screen.findViewById(R.id.login_name)).setText(name);
        ((EditText) screen.findViewById(R.id.login_pwd)).setText(pwd);
        screen.findViewById(R.id.login_tv).performClick();
    }

    @Test
    public void loginSendsNameAndMd5PasswordAndOpensTheMainScreen() throws Exception {
        // Three replies are queued: the token from logon, then the enterprise config and the user
        // record that the app loads before the main screen opens.
        answer("shopguide/api/auth/logon", "{\"accessToken\":\"tok-2\"}");
        answer("shopguide/api/param/config/ent", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"7\",\"nickName\":\"Lei\",\"name\":\"Li Lei\",\"loginName\":\"li.lei\","
                + "\"abilitylist\":[],\"params\":{\"isFirstHotVideo\":0},\"appId\":\"cjdg\",\"level\":1,\"gold\":0,\"exp\":0}");
        ActivityLogin screen = open();

        logIn(screen, "li.lei", "secret1");
        // The chain of requests after logon is the longest in these tests, hence the widest wait.
        assertTrue(waitFor(30, () -> shadowOf(screen).peekNextStartedActivity() != null));

        StubServer.Request logon = sent("/auth/logon");
        assertEquals("li.lei", logon.fields.get("loginName"));
        // The password is compared against a fixed digest of the typed one, so any change in how
        // it is hashed or encoded fails here.
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", logon.fields.get("password"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tok-2", UserManager.getUser().getAccessToken());
        // the https attempt failed against the http stand-in: the app fell back to http and keeps to it
        assertEquals("1", SpUtil.Companion.getInstance().getString(app, "removeHttpsLogin", ""));
    }

    @Test
    public void aNameWithASpaceIsRefusedWithoutARequest() throws Exception {
        ActivityLogin screen = open();

        logIn(screen, "li lei", "secret1");
        // No request is expected, so this short wait, whose condition never holds, gives
        // background work time to run before the checks.
        waitFor(1, () -> false);

        assertEquals(screen.getString(R.string.username_conclude_space), ShadowToast.getTextOfLatestToast());
        // A null here shows the check stopped the login before any logon request was sent.
        assertNull(sent("/auth/logon"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anAnswerOf401OpensTheSafetyScreen() throws Exception {
        // Only the code field is given, so 401 alone decides the next screen.
        answer("shopguide/api/auth/logon", "{\"code\":401}");
        ActivityLogin screen = open();

        logIn(screen, "li.lei", "secret1");
        assertTrue(waitFor(20, () -> shadowOf(screen).peekNextStartedActivity() != null));

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityForSafe.class.getName(), next.getComponent().getClassName());
    }
}
