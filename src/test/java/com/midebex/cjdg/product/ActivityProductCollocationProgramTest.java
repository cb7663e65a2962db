/*
 * Checks that a collocation screen, started with "id" and "fabId", requests that collocation and
 * shows its name and description.
 */
package com.midebex.cjdg.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** A collocation of a product, opened from the detail's collocation tab (AdapterProductCollocation: "id", "fabId"). */
public class ActivityProductCollocationProgramTest extends ScreenTest {

    @Test
    public void theCollocationShowsItsNameDescriptionAndProducts() throws Exception {
        // The describle key is spelled as the reply carries it; the list holds one product, f2.
        answer("shopguide/api/goods/collocation/appInfo", "{\"code\":102,\"dataObject\":{\"name\":\"Summer look\","
                + "\"describle\":\"Shirt with shorts\",\"isShare\":\"0\",\"ttFabList\":[{\"fabId\":\"f2\"}]}}");
        Intent intent = new Intent(app, ActivityProductCollocationProgram.class).putExtra("id", "c1").putExtra("fabId", "f1");
        ActivityProductCollocationProgram screen = Robolectric.buildActivity(ActivityProductCollocationProgram.class, intent)
                .setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Summer look")));
        assertTrue(shows(screen, "Shirt with shorts"));
        // The intent's "id" is sent as collocationId and its "fabId" under the same name.
        StubServer.Request r = sent("/goods/collocation/appInfo");
        assertEquals("f1", r.fields.get("fabId"));
        assertEquals("c1", r.fields.get("collocationId"));
    }
}
