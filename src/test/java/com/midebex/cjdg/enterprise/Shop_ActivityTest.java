/*
 * Covers three cases in the store chooser. Tapping a listed store returns it with result code 12.
 * After a search, a pull-down refresh clears the search term for the requests that follow. An
 * empty answer shows a visible "No content" view.
 */
package com.midebex.cjdg.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.task.view.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Choosing one's store, opened for a result from the enterprise screen (Enterprise_Activity: request 12). */
public class Shop_ActivityTest extends ScreenTest {

    @Test
    public void theTappedStoreGoesBackToTheCaller() throws Exception {
        answer("shopguide/api/org/getSysOrgNameList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"orgName\":\"Store 12\","
                + "\"orgLoc\":\"North street 1\",\"sysOrgId\":\"o12\"}]}");
        Shop_Activity screen = Robolectric.buildActivity(Shop_Activity.class).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Store 12")));
        // The first load asks for page 1.
        assertEquals("1", sent("/org/getSysOrgNameList").fields.get("page"));

        ListView list = screen.findViewById(R.id.dianpu_listview);
        // Position 0 picks the only store, "Store 12".
        list.performItemClick(list.getChildAt(0), 0, 0);

        assertEquals(12, shadowOf(screen).getResultCode());
        UserInfoEdit chosen = (UserInfoEdit) shadowOf(screen).getResultIntent().getBundleExtra("bundle")
                .getSerializable("UserInfoEdit");
        // The store's name and sysOrgId come back as the belong-store name and store id.
        assertEquals("Store 12", chosen.getBelongStore());
        assertEquals("o12", chosen.getStoreId());
    }

    @Test
    public void afterAPullDownTheNextPageIsNotFilteredByTheOldSearch() throws Exception {
        // Builds ten store entries, "Store 1" to "Store 10", and the stub answers every page with
        // them.
        StringBuilder stores = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            // A comma goes before every entry except the first, keeping the JSON array valid.
            stores.append(i > 1 ? "," : "").append("{\"orgName\":\"Store ").append(i).append("\",\"sysOrgId\":\"o").append(i).append("\"}");
        }
        answer("shopguide/api/org/getSysOrgNameList", "{\"code\":102,\"dataType\":102,\"dataObject\":[" + stores + "]}");
        Shop_Activity screen = Robolectric.buildActivity(Shop_Activity.class).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Store 1")));
        ((EditText) screen.findViewById(R.id.text_dianpu_sousuo)).setText("North");
        screen.findViewById(R.id.dianpu_search).performClick();
        // The search request must carry "North" as orgName.
        assertTrue(waitFor(10, () -> sentWhere("/org/getSysOrgNameList", r -> "North".equals(r.fields.get("orgName"))) != null));

        PullToRefreshView pull = screen.findViewById(R.id.main_pull_refresh_view);
        // A pull-down refresh must send its request with an empty orgName.
        pull.headerRefreshing();
        assertTrue(waitFor(10, () -> "".equals(sent("/org/getSysOrgNameList").fields.get("orgName"))));
        // The footer callback is called directly to load the next page.
        screen.onFooterRefresh(pull);
        StubServer.Request next = sentWhere("/org/getSysOrgNameList", r -> "2".equals(r.fields.get("page")));
        // Page 2 must not carry the earlier "North" search term.
        assertEquals("", next.fields.get("orgName"));
    }

    @Test
    @Config(qualifiers = ScreenTest.PHONE_SCREEN)
    public void aListWithNoStoresSaysSo() throws Exception {
        answer("shopguide/api/org/getSysOrgNameList", "{\"code\":102,\"dataType\":102,\"dataObject\":[]}");
        Shop_Activity screen = Robolectric.buildActivity(Shop_Activity.class).setup().get();
        assertTrue(waitFor(15, () -> sent("/org/getSysOrgNameList") != null && shows(screen, "No content")));
        // Beyond showing the text, the "No content" view must lie within the visible screen.
        assertTrue(onScreen(textView(screen.getWindow().getDecorView(), "No content")));
    }
}
