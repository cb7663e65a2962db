/*
 * Checks the sex page. It opens with 男 passed in as the current sex, the test taps the sex_nv
 * option and presses back, and the user update must then carry gender code 0. The page must finish
 * before the update is read.
 */
package com.midebex.cjdg.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The sex page, opened from Personalcenter_Activity's sex row with the shown sex as "sex". */
public class Personalcenter_sexTest extends ScreenTest {

    @Test
    public void choosingTheOtherSexSendsItsCode() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        Personalcenter_sex screen = Robolectric.buildActivity(Personalcenter_sex.class,
                new Intent(app, Personalcenter_sex.class).putExtra("sex", "男")).setup().get();
        // A tap on sex_nv switches away from the 男 the page opened with.
        screen.findViewById(R.id.sex_nv).performClick();
        screen.onBackPressed();

        assertTrue(waitFor(15, screen::isFinishing));
        // After the sex_nv choice the update sends gender as the string 0.
        assertEquals("0", sent("/game/updateUser").fields.get("gender"));
    }
}
