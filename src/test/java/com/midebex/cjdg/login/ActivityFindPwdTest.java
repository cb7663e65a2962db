/*
 * Walks through a password reset. The phone number is sent to getAuthCode and a toast confirms the
 * code was sent. Then the code, phone and new password go to findAuthPassword, and an AlertDialog
 * marks success.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Finding the password again, opened from ActivityLogin's find_pwd (no extras). */
public class ActivityFindPwdTest extends ScreenTest {

    @Test
    public void setsTheNewPasswordWithTheCodeSentToThePhone() throws Exception {
        answer("shopguide/api/auth/getAuthCode", "{\"code\":102}");
        answer("shopguide/api/auth/findAuthPassword", "{\"code\":102}");
        ActivityFindPwd screen = Robolectric.buildActivity(ActivityFindPwd.class).setup().get();
        screen.phone_ed.setText("13800000000");
        screen.get_code.performClick();
        // Waiting for the toast keeps the two requests in order, so the reset is submitted only
        // after the code request has been answered.
        assertTrue(waitFor(15, () -> screen.getString(R.string.verification_send_please_check).equals(ShadowToast.getTextOfLatestToast())));
        screen.code_ed.setText("4321");
        screen.pwd_ed.setText("newpw1");
        screen.sure_tv.performClick();

        // The dialog is the success signal, and its type is all that is checked here.
        assertTrue(waitFor(15, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        StubServer.Request r = sent("findAuthPassword");
        // This request names its fields authcode, phone and password, and the password is expected
        // exactly as typed.
        assertEquals("4321", r.fields.get("authcode"));
        assertEquals("13800000000", r.fields.get("phone"));
        assertEquals("newpw1", r.fields.get("password"));
        assertEquals("13800000000", sent("getAuthCode").fields.get("phone"));
    }
}
