/*
 * Walks through registration. The phone is sent to sendAuthCode and a toast confirms it. Then
 * accountsReg receives the phone as loginName, the password digest from UtileUse.getMD5 and the
 * code as authCode. On success LaunchActivity starts and the phone is saved as loginname in the
 * login preferences.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.UtileUse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Registration, opened from ActivityLogin's register_tv (no extras): code to the phone, then the account. */
public class ActivityRegisterTest extends ScreenTest {

    @Test
    public void registersThePhoneWithTheCodeAndStartsTheApp() throws Exception {
        answer("shopguide/api/game/sendAuthCode", "{\"code\":102}");
        answer("shopguide/api/game/accountsReg", "{\"code\":102}");
        ActivityRegister screen = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        screen.phone_ed.setText("13800000000");
        screen.get_code.performClick();
        // Waiting on the toast ensures the code request has been answered before registration is
        // submitted.
        assertTrue(waitFor(15, () -> screen.getString(R.string.verification_send_please_check).equals(ShadowToast.getTextOfLatestToast())));
        screen.code_ed.setText("4321");
        screen.pwd_ed.setText("abc123");
        screen.sure_tv.performClick();

        assertTrue(waitFor(15, () -> shadowOf(screen).peekNextStartedActivity() != null));
        StubServer.Request reg = sent("accountsReg");
        assertEquals("13800000000", reg.fields.get("loginName"));
        // The expected digest comes from the app's own helper, so this check follows whatever that
        // helper produces for the typed password.
        assertEquals(UtileUse.getMD5("abc123"), reg.fields.get("password"));
        assertEquals("4321", reg.fields.get("authCode"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Mode 0 is MODE_PRIVATE, and the preferences must hold the phone number as the saved
        // login name.
        assertEquals("13800000000", app.getSharedPreferences("login", 0).getString("loginname", ""));
    }
}
