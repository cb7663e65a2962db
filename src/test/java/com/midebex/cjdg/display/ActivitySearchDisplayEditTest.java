/*
 * Opens the display search filter with no extras. One test waits for the area request, taps the
 * area row and expects a dialog that lists the reply's area name. The other also answers the org
 * query, types a shop name into the autocomplete field and selects menu item 1. That must send
 * getAdviceFeedDetailNew with the matching shop's orgId. Both answer the area path before setup,
 * because loading starts there.
 */
package com.midebex.cjdg.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The display search filter, opened from the display search (ActivitySearchDisplay, no extras). */
public class ActivitySearchDisplayEditTest extends ScreenTest {

    @Test
    public void theAreaChoiceListsTheShopAreas() throws Exception {
        answer("shopguide/api/feedBack/getFeedBackShowAreaList", "{\"code\":102,\"dataObject\":[{\"paramName\":\"Front window\","
                + "\"paramId\":\"a1\"}]}");
        ActivitySearchDisplayEdit screen = Robolectric.buildActivity(ActivitySearchDisplayEdit.class,
                new Intent(app, ActivitySearchDisplayEdit.class)).setup().get();
        // The tap waits for the area request, so the dialog has the reply's area to list.
        assertTrue(waitFor(15, () -> sent("/feedBack/getFeedBackShowAreaList") != null));

        screen.findViewById(R.id.display_zone_lay).performClick();
        assertTrue(waitFor(5, () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Front window")));
    }

    @Test
    public void aTypedShopNameFiltersByThatShop() throws Exception {
        answer("shopguide/api/feedBack/getFeedBackShowAreaList", "{\"code\":102,\"dataObject\":[{\"paramName\":\"Front window\","
                + "\"paramId\":\"a1\"}]}");
        answer("shopguide/api/bms/auth/queryOrgByPathNew", "{\"code\":102,\"dataObject\":{\"orgs\":[{\"name\":\"Store 31\","
                + "\"orgId\":\"o31\"}]}}");
        ActivitySearchDisplayEdit screen = Robolectric.buildActivity(ActivitySearchDisplayEdit.class,
                new Intent(app, ActivitySearchDisplayEdit.class)).setup().get();
        // The adapter is set only after the org reply has arrived, so the typed name can then be
        // matched to an org.
        assertTrue(waitFor(15, () -> screen.select_shop.getAdapter() != null));

        // Passing false sets the text without starting the dropdown filter.
        screen.select_shop.setText("Store 31", false);
        screen.onOptionsItemSelected(new RoboMenuItem(1));
        // "Store 31" maps to o31 through the org reply, and the search request must send that id
        // as sysOrgId.
        assertEquals("o31", sent("/getAdviceFeedDetailNew").fields.get("sysOrgId"));
    }
}
