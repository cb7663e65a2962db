/*
 * Opens the second password step with the phon and code extras and checks that the phone is
 * displayed. It then enters the same new password twice and confirms. After the screen finishes,
 * the recorded findAuthPassword request must carry the code as authcode, the phone, the password
 * and flag 1.
 */
package com.midebex.cjdg.retrievepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Password recovery's second step, opened by Retrievepassword_activity with "phon" and "code". */
public class Retriecepassword_tu_activityTest extends ScreenTest {

    @Test
    public void sendsTheNewPasswordForTheCheckedPhoneAndCloses() throws Exception {
        answer("shopguide/api/auth/findAuthPassword", "{\"code\":102}");
        Intent intent = new Intent(app, Retriecepassword_tu_activity.class).putExtra("phon", "13800000000").putExtra("code", "4321");
        Retriecepassword_tu_activity screen = Robolectric.buildActivity(Retriecepassword_tu_activity.class, intent).setup().get();
        assertTrue(shows(screen, "13800000000"));
        ((EditText) screen.findViewById(R.id.ed_mima)).setText("newpw1");
        ((EditText) screen.findViewById(R.id.ed_mima_again)).setText("newpw1");
        // Both fields hold the same value, so only the matching case is covered here.
        screen.findViewById(R.id.bt_queren).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("findAuthPassword");
        assertEquals("4321", r.fields.get("authcode"));
        assertEquals("13800000000", r.fields.get("phone"));
        assertEquals("newpw1", r.fields.get("password"));
        // flag is expected as 1 for this step.
        assertEquals("1", r.fields.get("flag"));
    }
}
