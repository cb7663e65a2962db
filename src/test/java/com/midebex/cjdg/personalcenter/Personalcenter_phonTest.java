/*
 * Exercises the phone page: the page fills its field from the phone extra, the test types a new
 * number and presses back, and leaving must send the new number as tel together with the access
 * token. The page must finish before the recorded update is read.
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

/** The phone page (Personalcenter_Activity's phon row only points to the settings; the page reads "phone"). */
public class Personalcenter_phonTest extends ScreenTest {

    @Test
    public void leavingSendsTheChangedNumber() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        // The number reaches the page only through the phone extra; the field check below confirms
        // that the page reads it.
        Personalcenter_phon screen = Robolectric.buildActivity(Personalcenter_phon.class, new Intent(app, Personalcenter_phon.class).putExtra("phone", "13800000000")).setup().get();
        EditText field = screen.findViewById(R.id.username_phon);
        assertEquals("13800000000", field.getText().toString());
        field.setText("13900000000");
        screen.onBackPressed();

        // Pressing back starts the save, so the test waits up to 15 for the page to finish before
        // inspecting the update.
        assertTrue(waitFor(15, screen::isFinishing));
        // The changed number travels under the key tel.
        assertEquals("13900000000", sent("/game/updateUser").fields.get("tel"));
        // This test never sets tok-1 as the accessToken; it only expects that value.
        assertEquals("tok-1", sent("/game/updateUser").fields.get("accessToken"));
    }
}
