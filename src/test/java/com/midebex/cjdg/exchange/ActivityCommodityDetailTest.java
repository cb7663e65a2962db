/*
 * Builds the product detail screen from an InfoExchange, as the shop's list would pass it, and
 * checks two flows. The first is the intro text fetched by product id. The second is the exchange
 * dialog, filled from the bought-count reply and the address-list reply.
 */
package com.midebex.cjdg.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.InfoExchange;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A gold-shop product, opened from the shop's list (AdapterExchange: the row's "InfoExchange"). */
public class ActivityCommodityDetailTest extends ScreenTest {

    /**
     * Shared setup: each test opens the same product, id "31" at 120 gold with quota 3 and
     * changeNum 5, and the replies set beforehand decide what the screen loads.
     */
    private ActivityCommodityDetail open() {
        InfoExchange info = new InfoExchange();
        info.productId = "31";
        info.productName = "Canvas bag";
        info.requiredGold = 120;
        info.quota = 3;
        info.changeNum = 5;
        Intent intent = new Intent(app, ActivityCommodityDetail.class).putExtra("InfoExchange", info);
        return Robolectric.buildActivity(ActivityCommodityDetail.class, intent).setup().get();
    }

    @Test
    public void showsTheProductIntro() throws Exception {
        answer("shopguide/api/game/getExchangeProductInfo", "{\"code\":102,\"dataObject\":\"Waxed cotton, two handles\"}");
        ActivityCommodityDetail screen = open();

        TextView intro = screen.findViewById(R.id.product_intro);
        // The intro comes from the reply's dataObject string, so the text is polled until the
        // request has been answered.
        assertTrue(waitFor(15, () -> "Waxed cotton, two handles".equals(intro.getText().toString())));
        assertEquals("31", sent("/game/getExchangeProductInfo").fields.get("productId"));
    }

    @Test
    public void theExchangeDialogShowsThePriceTheAllowanceAndTheAddress() throws Exception {
        answer("shopguide/api/game/getBuyGoodsNumber", "{\"code\":102,\"dataType\":101,\"dataObject\":1}");
        answer("shopguide/api/userAddress/list", "{\"code\":102,\"dataObject\":[{\"id\":4,\"name\":\"Han Meimei\","
                + "\"addString\":\"5 Garden Road\",\"phoneNum\":\"555\",\"state\":1}]}");
        ActivityCommodityDetail screen = open();
        screen.findViewById(R.id.exchange_product).performClick();

        assertTrue(waitFor(15, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "120"));
        // The allowance of 2 equals the product's quota of 3 less the 1 returned by the
        // bought-count reply; working from changeNum 5 would give 4 instead.
        assertTrue(shows(dialog, "还可兑换:2"));
        assertTrue(shows(dialog, "Han Meimei"));
        assertTrue(shows(dialog, "5 Garden Road"));
        assertTrue(shows(dialog, "确定"));
    }
}
