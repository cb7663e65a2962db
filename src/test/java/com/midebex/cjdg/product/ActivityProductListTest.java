/*
 * Drives the product list screen through Robolectric against canned server replies registered with
 * answer. The first test opens the screen with a "name" extra and waits for a product row to
 * appear. It then counts the recorded filter requests: exactly two must go out, one per tab, and
 * it checks how their fields differ. The second test fires the toolbar's search action and checks
 * which activity is started next. The private requests helper narrows the recorded requests by
 * path suffix, so these counts cover only the list calls.
 */
package com.midebex.cjdg.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The product list, opened from a home module of type 102 (ViewUtile.getModleView). */
public class ActivityProductListTest extends ScreenTest {

    @Test
    public void bothTabsLoadTheirFirstPageAndShowTheProducts() throws Exception {
        // A single canned product answers both tabs, because both hit the same path; the row text
        // is what the first wait looks for.
        answer("shopguide/api/app/fab/getListByFilter", "{\"code\":102,\"dataObject\":[{\"goodsId\":\"g1\","
                + "\"goodsName\":\"Linen shirt\",\"goodsCode\":\"LS-01\"}]}");
        Intent intent = new Intent(app, ActivityProductList.class).putExtra("name", "Products");
        ActivityProductList screen = Robolectric.buildActivity(ActivityProductList.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Linen shirt")));
        // Two requests are expected because each tab loads its first page once; waiting first
        // keeps the count from being taken before the second tab's call is recorded.
        assertTrue(waitFor(5, () -> requests("/app/fab/getListByFilter").size() == 2));
        List<StubServer.Request> sent = requests("/app/fab/getListByFilter");
        // the "all" tab sends no status, the followed tab status 1
        assertEquals(1, sent.stream().filter(r -> "1".equals(r.fields.get("status"))).count());
        assertEquals(1, sent.stream().filter(r -> !r.fields.containsKey("status")).count());
        // Only the page size of whichever request was recorded first is checked, and it must be
        // 10.
        assertEquals("10", sent.get(0).fields.get("rows"));
    }

    @Test
    public void theSearchButtonOpensTheSearch() throws Exception {
        Intent intent = new Intent(app, ActivityProductList.class).putExtra("name", "Products");
        ActivityProductList screen = Robolectric.buildActivity(ActivityProductList.class, intent).setup().get();

        ((Toolbar) screen.findViewById(R.id.title)).getMenu().performIdentifierAction(R.id.product_action_search, 0);
        // The search action is fired through the toolbar menu, so the check is on the activity the
        // screen starts rather than on any visible change.
        assertEquals(ActivityProductSearch.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Keeps only requests whose path ends with pathEnd, in recorded order; an empty list means
     * none matched.
     */
    private List<StubServer.Request> requests(String pathEnd) {
        List<StubServer.Request> found = new ArrayList<>();
        for (StubServer.Request r : server.requests()) if (r.path.endsWith(pathEnd)) found.add(r);
        return found;
    }
}
