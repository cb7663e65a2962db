/*
 * Exercises the QQ-number edit page against prepared server answers: the page opens with a number
 * in its field, the test types a new one and presses back, and leaving must send the new number in
 * a user update. The test waits for the page to finish before it reads the recorded update.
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

/** The QQ page, opened from Personalcenter_Activity's qq_num row with the shown number as "qq". */
public class Personalcenter_QQTest extends ScreenTest {

    @Test
    public void leavingSendsTheChangedQQNumber() throws Exception {
        // The update and the user query are both answered before the screen opens, so any request
        // it makes while leaving gets a reply.
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        Personalcenter_QQ screen = Robolectric.buildActivity(Personalcenter_QQ.class, new Intent(app, Personalcenter_QQ.class).putExtra("qq", "10001")).setup().get();
        EditText field = screen.findViewById(R.id.username_QQ);
        assertEquals("10001", field.getText().toString());
        field.setText("20002");
        screen.onBackPressed();

        // Back only starts the save, so the test polls for up to 15 until the page finishes, and
        // only then looks at the update request.
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("20002", sent("/game/updateUser").fields.get("qq"));
        // The test never sets tok-1 itself, yet expects it as the update's accessToken.
        assertEquals("tok-1", sent("/game/updateUser").fields.get("accessToken"));
    }
}
