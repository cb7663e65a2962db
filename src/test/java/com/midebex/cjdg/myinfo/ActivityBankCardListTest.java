/*
 * Opens ActivityBankCardList with a "name" extra while the server answers one card, and waits for
 * the card to render. It then checks that the first page was requested. Finally it clicks the
 * card's edit_card view and checks that ActivityCardEdit is started with that card.
 */
package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.BankCardInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The bank cards, opened from a module (ViewUtile, type 36) with the module "name". */
public class ActivityBankCardListTest extends ScreenTest {

    @Test
    public void listsTheCardsAndOpensOneForEditing() throws Exception {
        answer("shopguide/api/developagain/getUserBankList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"bankCard\":\"6222021234567890\","
                + "\"bankCardFirstPic\":\"\",\"descStr\":\"River Bank\",\"idCardName\":\"Li Lei\",\"idCard\":\"110101199001011234\",\"id\":\"9\"}]}");
        Intent intent = new Intent(app, ActivityBankCardList.class).putExtra("name", "Bank cards");
        ActivityBankCardList screen = Robolectric.buildActivity(ActivityBankCardList.class, intent).setup().get();

        // The bank description comes from descStr in the answer, so seeing it means the list has
        // loaded.
        assertTrue(waitFor(15, () -> shows(screen, "River Bank")));
        // The row joins the holder name and the last four digits of bankCard: 6222021234567890
        // ends in 7890.
        assertTrue(shows(screen, "Li Lei | 7890"));
        // Opening the screen requests page "1", sent as a string field.
        assertEquals("1", sent("/developagain/getUserBankList").fields.get("page"));
        RecyclerView list = screen.findViewById(R.id.recycleview);
        View row = null;
        // Searches the RecyclerView's laid-out children for the first one holding edit_card. If
        // none is found, row stays null and the click throws.
        for (int i = 0; i < list.getChildCount() && row == null; i++) row = list.getChildAt(i).findViewById(R.id.edit_card);
        row.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCardEdit.class.getName(), next.getComponent().getClassName());
        // The card travels as a Serializable BankCardInfo under "cardInfo", keeping the id "9"
        // from the answer.
        assertEquals("9", ((BankCardInfo) next.getSerializableExtra("cardInfo")).getId());
    }
}
