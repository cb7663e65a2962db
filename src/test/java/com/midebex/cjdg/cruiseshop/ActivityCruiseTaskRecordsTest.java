/*
 * Opens the inspection records with a URL extra. It checks that each store's group lists its
 * problems from the reply, and that the first request asks for status 1 and page 1.
 */
package com.midebex.cjdg.cruiseshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The store inspection records, opened from a home module of type 35 (ViewUtile.getModleView: "URL"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN) // its list has room beside the buttons there
public class ActivityCruiseTaskRecordsTest extends ScreenTest {

    @Test
    public void theOpenPageListsEachStoresProblems() throws Exception {
        // One store group holds two problems with different states, and both must show under that
        // store.
        answer("shopguide/api/cruiseshop/scenetask/getShopGroupAndTop3ByCount", "{\"code\":102,\"dataObject\":[{\"count\":\"2\","
                + "\"shopName\":\"Store 12\",\"shopId\":\"s12\",\"list\":[{\"taskId\":\"k1\",\"taskDesc\":\"Broken shelf light\","
                + "\"typeName\":\"Lighting\",\"taskState\":\"1\",\"newFeedBack\":{\"count\":0}},{\"taskId\":\"k2\",\"taskDesc\":"
                + "\"Dusty window\",\"typeName\":\"Cleaning\",\"taskState\":\"0\",\"newFeedBack\":{\"count\":0}}]}]}");
        Intent intent = new Intent(app, ActivityCruiseTaskRecords.class).putExtra("URL", "cruise-key");
        ActivityCruiseTaskRecords screen = Robolectric.buildActivity(ActivityCruiseTaskRecords.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Store 12") && shows(screen, "Broken shelf light") && shows(screen, "Dusty window")));
        StubServer.Request r = sent("/scenetask/getShopGroupAndTop3ByCount");
        // The open page asks with status 1 and starts at page 1.
        assertEquals("1", r.fields.get("status"));
        assertEquals("1", r.fields.get("page"));
    }
}
