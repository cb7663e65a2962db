/*
 * Checks the nearby shop list, whose position comes from the baidu.location system property. The
 * first test follows one listed shop back as the result. The second checks paging: a footer
 * refresh asks for page 2, a search restarts at page 1 with the name, and a later footer refresh
 * keeps that name.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Shops near the user's position, opened for a result from the problem report (ActivityCruiseShopAnswerDo: "shopID"). */
public class ActivityLBSShopSearchTest extends ScreenTest {

    @After
    public void noPosition() {
        // The property is cleared so a later test gets no position.
        System.clearProperty("baidu.location");
    }

    @Test
    public void shopsAroundThePositionListAndTheTappedOneGoesBack() throws Exception {
        System.setProperty("baidu.location", "31.2304,121.4737");
        answer("shopguide/api/org/getSysOrgLBSList", "{\"code\":102,\"dataObject\":[{\"orgName\":\"Store 12\","
                + "\"sysOrgId\":\"s12\",\"distance\":\"350\",\"name\":\"S12\",\"orgLoc\":\"North street 1\"}]}");
        Intent intent = new Intent(app, ActivityLBSShopSearch.class).putExtra("shopID", "");
        ActivityLBSShopSearch screen = Robolectric.buildActivity(ActivityLBSShopSearch.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Store 12")));
        StubServer.Request r = sent("/getSysOrgLBSList");
        // The property's text is split at the comma: 31.2304,121.4737 gives lat 31.2304 and lng
        // 121.4737.
        assertEquals("31.2304", r.fields.get("lat"));
        assertEquals("121.4737", r.fields.get("lng"));

        ViewGroup list = screen.findViewById(R.id.lbs_shop_list_view);
        // The tapped shop's id and name must come back as shopId and shopName with RESULT_OK.
        clickRowSelect(list);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("s12", shadowOf(screen).getResultIntent().getStringExtra("shopId"));
        assertEquals("Store 12", shadowOf(screen).getResultIntent().getStringExtra("shopName"));
    }

    @Test
    public void anInterruptedLocationRequestAndASearchAfterMorePagesAskForPageOne() throws Exception {
        System.setProperty("baidu.location", "31.2304,121.4737");
        answer("shopguide/api/org/getSysOrgLBSList", "{\"code\":102,\"dataObject\":[{\"orgName\":\"Store 12\","
                + "\"sysOrgId\":\"s12\",\"distance\":\"350\",\"name\":\"S12\",\"orgLoc\":\"North street 1\"}]}");
        Intent intent = new Intent(app, ActivityLBSShopSearch.class).putExtra("shopID", "");
        ActivityLBSShopSearch screen = Robolectric.buildActivity(ActivityLBSShopSearch.class, intent).setup().get();
        // Empty arrays are what Android delivers for such a request, and the list must still load
        // its first page afterwards.
        screen.onRequestPermissionsResult(12, new String[0], new int[0]); // the request was interrupted
        assertTrue(waitFor(15, () -> shows(screen, "Store 12")));

        screen.onFootViewRefresh();
        // sentWhere looks up a recorded request matching the predicate. A footer refresh after the
        // first page must ask for page 2.
        assertNotNull(sentWhere("/getSysOrgLBSList", r -> "2".equals(r.fields.get("page"))));
        waitFor(1, () -> false);
        // A search made after page 2 must start over at page 1 with orgName set.
        screen.onSearch("Store");
        StubServer.Request search = sentWhere("/getSysOrgLBSList", r -> "Store".equals(r.fields.get("orgName")));
        assertEquals("1", search.fields.get("page"));
        waitFor(1, () -> false);

        screen.onFootViewRefresh(); // the next page of the search keeps its name
        assertNotNull(sentWhere("/getSysOrgLBSList", r -> "2".equals(r.fields.get("page")) && "Store".equals(r.fields.get("orgName"))));
    }

    /**
     * Clicks the select view of the first row that has one, skipping rows without it. If no row
     * has one, nothing is clicked and the result checks that follow fail.
     */
    private static void clickRowSelect(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View select = list.getChildAt(i).findViewById(R.id.select_view);
            if (select != null) {
                select.performClick();
                return;
            }
        }
    }
}
