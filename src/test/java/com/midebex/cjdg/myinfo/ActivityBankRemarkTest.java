/*
 * Fills the four text fields of ActivityBankRemark directly and clicks submit. It checks that the
 * screen finishes and that each value reached addUserBankInfo under its request name: desc,
 * bankCard, idCardName and idCard.
 */
package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Adding a bank card, opened from ActivityBankCardList's add button (no extras). */
public class ActivityBankRemarkTest extends ScreenTest {

    @Test
    public void sendsTheNewCardAndCloses() throws Exception {
        answer("shopguide/api/developagain/addUserBankInfo", "{\"code\":102}");
        // Built with no intent extras, as the add button opens it.
        ActivityBankRemark screen = Robolectric.buildActivity(ActivityBankRemark.class).setup().get();
        screen.desc.setText("River Bank");
        screen.bank_card.setText("6222021234567890");
        screen.id_card_name.setText("Li Lei");
        screen.id_card.setText("110101199001011234");
        screen.submit.performClick();

        // Waiting for the finish first means the request has already been sent when it is
        // inspected.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/developagain/addUserBankInfo");
        assertEquals("River Bank", r.fields.get("desc"));
        assertEquals("6222021234567890", r.fields.get("bankCard"));
        assertEquals("Li Lei", r.fields.get("idCardName"));
        assertEquals("110101199001011234", r.fields.get("idCard"));
    }
}
