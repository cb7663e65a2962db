/*
 * Exercises a points exchange. The list loads the exchangeable products, and a tap on one asks how
 * many of it were bought and opens a dialog. One add and a submit send the exchange, and a success
 * toast follows. The assertions tie both the count request and the exchange to the same product
 * id.
 */
package com.midebex.cjdg.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Points exchange, opened from the shop center (Fragment_shoper: "name"): pick a product, one piece, exchange. */
public class Activity_exchangeTest extends ScreenTest {

    @Test
    public void exchangingOnePieceSendsTheProductAndTheCount() throws Exception {
        answer("shopguide/api/game/exchangeProductList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"productId\":\"31\","
                + "\"productName\":\"Canvas bag\",\"imgPath\":\"bag.png\",\"requiredGold\":\"120\",\"changeNum\":5,\"quota\":2}]}");
        // getBuyGoodsNumber answers with zero pieces bought so far.
        answer("shopguide/api/game/getBuyGoodsNumber", "{\"code\":102,\"dataType\":101,\"dataObject\":0}");
        // The exchange reply nests its own code inside dataObject, and the test pairs that reply
        // with the success toast.
        answer("shopguide/api/game/exchangeProduct", "{\"code\":102,\"dataObject\":{\"code\":204}}");
        Intent intent = new Intent(app, Activity_exchange.class).putExtra("name", "Gold shop");
        Activity_exchange screen = Robolectric.buildActivity(Activity_exchange.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Canvas bag")));

        ListView list = screen.findViewById(R.id.listview);
        // The first row is clicked through the list itself, so the screen's item click listener
        // handles it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(waitFor(15, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One press of add, then submit, is expected to put a getNum of 1 in the request.
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.submit).performClick();

        // The toast text must equal the success message exactly.
        assertTrue(waitFor(15, () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        StubServer.Request r = sent("/game/exchangeProduct");
        assertEquals("31", r.fields.get("productId"));
        assertEquals("1", r.fields.get("getNum"));
        assertEquals("31", sent("/game/getBuyGoodsNumber").fields.get("productId"));
    }
}
