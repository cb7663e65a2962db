/*
 * Fills LoginActivity's name and password fields, clicks its login button, and checks what reached
 * the server and which screen opened. The successful case queues logon and getUser answers and
 * waits for a started activity. It then checks the sent name, the password as the server receives
 * it, MainActivity as the next screen, and the token tok-3 kept on UserManager's user. The refused
 * case checks that a password holding a space produces a toast, with no logon request and no next
 * screen.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The older login screen, opened by Activity_settings' log-out (no extras). */
public class LoginActivityTest extends ScreenTest {

    @Test
    public void loginSendsTheNameAndOpensTheMainScreen() throws Exception {
        answer("shopguide/api/auth/logon", "{\"accessToken\":\"tok-3\"}");
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"7\",\"wx\":\"\",\"nickName\":\"Lei\",\"currEnergy\":5,\"exp\":0,"
                + "\"level\":1,\"gold\":0,\"headPic\":\"\",\"qq\":\"\",\"gender\":\"1\",\"name\":\"Li Lei\",\"birthDayStr\":\"\","
                + "\"upgradeExp\":10,\"appId\":\"cjdg\",\"companyName\":\"C\",\"tel\":\"1\",\"shopName\":\"S\",\"userPost\":\"1\","
                + "\"postName\":\"P\",\"orgType\":1,\"belongOrg\":\"3\",\"isOrEditPost\":\"0\",\"userComplateTaskCount\":0,"
                + "\"gradeRank\":\"1\",\"checkFirstLogin\":\"0\",\"abilitylist\":[]}");
        // The explicit intent carries no extras, the same way the log-out opens this screen.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.username)).setText("li.lei");
        ((EditText) screen.findViewById(R.id.ed_mima)).setText("secret1");
        screen.findViewById(R.id.button_login).performClick();

        // Uses peek rather than get, so the intent stays queued for the MainActivity check further
        // down.
        assertTrue(waitFor(20, () -> shadowOf(screen).peekNextStartedActivity() != null));
        StubServer.Request logon = sent("/auth/logon");
        assertEquals("li.lei", logon.fields.get("loginName"));
        // The password is not sent as typed. The test pins the exact value the server receives,
        // which differs from secret1.
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", logon.fields.get("password"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The accessToken from the logon answer ends up on the user that UserManager holds.
        assertEquals("tok-3", UserManager.getUser().getAccessToken());
    }

    @Test
    public void aPasswordWithASpaceIsRefusedWithoutARequest() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.username)).setText("li.lei");
        ((EditText) screen.findViewById(R.id.ed_mima)).setText("sec ret");
        screen.findViewById(R.id.button_login).performClick();
        // The condition is never true, so waitFor runs for the full second and gives any posted
        // work time to send a request before the null checks. Its false result is ignored.
        waitFor(1, () -> false);

        // This is the toast the screen shows for a password containing a space.
        assertEquals("密码不能包含空格", ShadowToast.getTextOfLatestToast());
        // sent returns null when no request to that path was recorded.
        assertNull(sent("/auth/logon"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
