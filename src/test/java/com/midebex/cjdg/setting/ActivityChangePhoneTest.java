/*
 * Walks the phone rebinding form. Entering a number and tapping the code button sends an SMS
 * request for that number. Once the submit button is visible, entering the code and submitting
 * sends both to the user update, and the screen then closes.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Binding a new phone number, opened from ActivitySafe / ActivityPhoneNumber (no extras). */
public class ActivityChangePhoneTest extends ScreenTest {

    @Test
    public void sendsTheNewNumberWithItsCodeAndCloses() throws Exception {
        answer("shopguide/api/game/sendSMS", "{\"code\":102}");
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"tel\":\"13900000000\",\"abilitylist\":[]}");
        ActivityChangePhone screen = Robolectric.buildActivity(ActivityChangePhone.class, new Intent(app, ActivityChangePhone.class))
                .setup().get();
        ((EditText) screen.findViewById(R.id.change_haoma)).setText("13900000000");
        screen.findViewById(R.id.change_num).performClick();
        View submit = screen.findViewById(R.id.change_subit);
        // The test treats the submit button turning visible as the sign that the SMS request was
        // handled, so the code is typed only after that.
        assertTrue(waitFor(15, () -> submit.getVisibility() == View.VISIBLE));
        assertEquals("13900000000", sent("/game/sendSMS").fields.get("phone"));
        ((EditText) screen.findViewById(R.id.change_input_code)).setText("654321");
        submit.performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        // The same number typed before the SMS request must reach the update under tel, with the
        // typed code under authCode.
        StubServer.Request r = sent("/game/updateUser");
        assertEquals("13900000000", r.fields.get("tel"));
        assertEquals("654321", r.fields.get("authCode"));
    }
}
