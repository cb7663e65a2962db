/*
 * Opens ActivityCardEdit with a BankCardInfo in "cardInfo", changes only the holder name and
 * saves. It checks that the update request carries the card's id, the new name and the untouched
 * card number.
 */
package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.BankCardInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Editing a bank card, opened from ActivityBankCardList's edit_card with the card as "cardInfo". */
public class ActivityCardEditTest extends ScreenTest {

    @Test
    public void savesTheEditedCardUnderItsId() throws Exception {
        answer("shopguide/api/developagain/updateUserBankInfo", "{\"code\":102}");
        BankCardInfo card = new BankCardInfo();
        card.setId("9");
        card.setBankCard("6222021234567890");
        card.setIdCardName("Li Lei");
        card.setIdCard("110101199001011234");
        ActivityCardEdit screen = Robolectric.buildActivity(ActivityCardEdit.class,
                new Intent(app, ActivityCardEdit.class).putExtra("cardInfo", card)).setup().get();
        // The card number on screen shows the form was prefilled from the extra before any edit.
        assertTrue(shows(screen, "6222021234567890"));
        screen.id_card_name.setText("Li Leilei");
        screen.save.performClick();

        // The screen finishes after saving, so the request is in place for the checks below.
        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/developagain/updateUserBankInfo");
        // No field holds the id; it comes only from the extra, so this shows the screen carries it
        // into the request.
        assertEquals("9", r.fields.get("id"));
        assertEquals("Li Leilei", r.fields.get("idCardName"));
        // An unedited field is still sent with its prefilled value.
        assertEquals("6222021234567890", r.fields.get("bankCard"));
    }
}
