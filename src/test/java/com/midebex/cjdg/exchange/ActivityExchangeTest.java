/*
 * Exercises the gold shop list in three ways: its first request (page 1, order 0), the toolbar
 * menu item that leads to the exchange history, and paging after the filter panel is opened and
 * closed. The third test serves ten products in every reply, so each pull-up can load another
 * page.
 */
package com.midebex.cjdg.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The gold exchange shop, opened from a home module of type 10 (ViewUtile.getModleView: "name"). */
public class ActivityExchangeTest extends ScreenTest {

    @Test
    public void theFirstPageListsTheCommodities() throws Exception {
        answer("shopguide/api/game/exchangeProductList", "{\"code\":102,\"dataObject\":[{\"productId\":\"p1\","
                + "\"productName\":\"Travel mug\",\"requiredGold\":120,\"changeNum\":5,\"quota\":2}]}");
        Intent intent = new Intent(app, ActivityExchange.class).putExtra("name", "Gold shop");
        ActivityExchange screen = Robolectric.buildActivity(ActivityExchange.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Travel mug")));
        StubServer.Request r = sent("/game/exchangeProductList");
        assertEquals("1", r.fields.get("page"));
        assertEquals("0", r.fields.get("orderby"));
    }

    @Test
    public void theMenuOpensTheExchangeHistory() throws Exception {
        Intent intent = new Intent(app, ActivityExchange.class).putExtra("name", "Gold shop");
        ActivityExchange screen = Robolectric.buildActivity(ActivityExchange.class, intent).setup().get();

        // The toolbar title comes from the "name" extra, and performIdentifierAction fires the
        // menu item as a tap would.
        assertEquals("Gold shop", ((Toolbar) screen.findViewById(R.id.title)).getTitle().toString());
        ((Toolbar) screen.findViewById(R.id.title)).getMenu().performIdentifierAction(R.id.task_menu, 0);
        assertEquals(ActivityExchangeHistory.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingAndClosingTheFilterKeepsTheNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Builds ten rows, p1 to p10 named "Mug 1" to "Mug 10", with commas placed only between
        // rows.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{\"productId\":\"p").append(i).append("\",\"productName\":\"Mug ")
                    .append(i).append("\",\"requiredGold\":120,\"changeNum\":5,\"quota\":2}");
        }
        answer("shopguide/api/game/exchangeProductList", "{\"code\":102,\"dataObject\":[" + rows + "]}");
        Intent intent = new Intent(app, ActivityExchange.class).putExtra("name", "Gold shop");
        ActivityExchange screen = Robolectric.buildActivity(ActivityExchange.class, intent).setup().get();
        WrapRecyclerView list = screen.findViewById(R.id.list_view);
        assertTrue(waitFor(15, () -> shows(screen, "Mug 1")));
        pullUp(list);
        // The first pull-up must have finished loading before the page is computed: the list idle,
        // its footer hidden and at least 20 items, which is two pages of ten.
        assertTrue(waitFor(15, () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !list.isFootViewShow
                && list.getAdapter().getItemCount() >= 20));
        // The page the next pull-up should request, derived from the item count in pages of ten:
        // with 20 items, 20 / 10 + 1 = 3.
        String next = String.valueOf(list.getAdapter().getItemCount() / 10 + 1);

        screen.findViewById(R.id.tv_all_chose).performClick(); // opens the filter panel
        screen.findViewById(R.id.tv_all_chose).performClick(); // and closes it
        pullUp(list);
        // After the filter is toggled, paging must carry on from where it was rather than restart;
        // sentWhere looks for a list request with that page number.
        assertNotNull(sentWhere("/game/exchangeProductList", r -> next.equals(r.fields.get("page"))));
    }
}
