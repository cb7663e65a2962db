/*
 * Exercises the nickname page: it opens showing the nickname passed in, the test replaces it and
 * presses back, and leaving must send the new nickname together with the access token in a user
 * update. The page must finish before the update is checked.
 */
package com.midebex.cjdg.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The nickname page, opened from Personalcenter_Activity's nicheng row with the shown nickname as "username". */
public class Personalcenter_nichengTest extends ScreenTest {

    @Test
    public void leavingSendsTheChangedNickname() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        // The username extra fills the field, and the next assertion checks that it does.
        Personalcenter_nicheng screen = Robolectric.buildActivity(Personalcenter_nicheng.class, new Intent(app, Personalcenter_nicheng.class).putExtra("username", "Lei")).setup().get();
        EditText field = screen.findViewById(R.id.username_ed);
        assertEquals("Lei", field.getText().toString());
        field.setText("Lei Lei");
        screen.onBackPressed();

        // The save happens on the way out, so the test waits up to 15 for the page to finish
        // before reading the request.
        assertTrue(waitFor(15, screen::isFinishing));
        // The new nickname goes out under the key nikeName, spelled as the test expects it.
        assertEquals("Lei Lei", sent("/game/updateUser").fields.get("nikeName"));
        // This test never sets tok-1, yet it expects that value as accessToken.
        assertEquals("tok-1", sent("/game/updateUser").fields.get("accessToken"));
    }
}
