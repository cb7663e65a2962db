/*
 * Checks that the password change form sends the old and the new password to the server and closes
 * once the server replies.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Changing the password, opened from the safety settings (ActivitySafe, no extras). */
public class ActivityChangePwdTest extends ScreenTest {

    @Test
    public void submitSendsTheOldAndNewPasswordAndCloses() throws Exception {
        answer("shopguide/api/auth/updateUserPassword", "{\"code\":102,\"dataObject\":null}");
        ActivityChangePwd screen = Robolectric.buildActivity(ActivityChangePwd.class, new Intent(app, ActivityChangePwd.class))
                .setup().get();
        EditText old = screen.findViewById(R.id.pwd);
        old.setText("old-secret");
        ((EditText) screen.findViewById(R.id.new_pwd)).setText("new-secret");
        ((EditText) screen.findViewById(R.id.affirm_pwd)).setText("new-secret");
        // The test does not look up the submit control by id. It takes the last child of the form
        // holding the old-password field, so moving that control in the layout breaks this lookup.
        ViewGroup form = (ViewGroup) old.getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();

        // Finishing is awaited because the close follows the asynchronous reply.
        assertTrue(waitFor(10, screen::isFinishing));
        StubServer.Request r = sent("/auth/updateUserPassword");
        // The confirmation field is typed to match the new password; only the old and new values
        // are checked in the request.
        assertEquals("old-secret", r.fields.get("oldPassword"));
        assertEquals("new-secret", r.fields.get("newPassword"));
    }
}
