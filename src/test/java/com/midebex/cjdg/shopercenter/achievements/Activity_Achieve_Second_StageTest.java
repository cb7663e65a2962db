/*
 * Opens the small-category performance screen with the extras its caller passes and checks the
 * header and the rows fetched for the category. The header name comes straight from the intent,
 * while the rows arrive later from queryPerformanceShopFromShop.
 */
package com.midebex.cjdg.shopercenter.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** A big category's small categories, opened from the shop's performance (Activity_Shop_Achievements: name, idInfo, shopId, type 2). */
public class Activity_Achieve_Second_StageTest extends ScreenTest {

    @Test
    public void showsTheCategoryAndItsSmallCategories() throws Exception {
        answer("shopguide/api/performance/queryPerformanceShopFromShop", "{\"code\":102,\"dataType\":102,\"dataObject\":["
                + "{\"smallCategoryId\":\"s1\",\"smallCategoryName\":\"Shirts\",\"todaySmallPerformance\":12.0,\"weekSmallPerformance\":80.0},"
                + "{\"smallCategoryId\":\"s2\",\"smallCategoryName\":\"Coats\",\"todaySmallPerformance\":3.0,\"weekSmallPerformance\":40.0}]}");
        // The extras match those the shop performance screen sends. idInfo holds the big
        // category's id, and type 2 is the value that caller uses.
        Intent intent = new Intent(app, Activity_Achieve_Second_Stage.class).putExtra("name", "Clothing")
                .putExtra("idInfo", "b1").putExtra("shopId", "s9").putExtra("type", 2);
        Activity_Achieve_Second_Stage screen = Robolectric.buildActivity(Activity_Achieve_Second_Stage.class, intent).setup().get();

        // The category name is asserted without waiting, because the screen sets it from the
        // intent during setup.
        assertTrue(shows(screen, "Clothing"));
        // Both small-category names must appear. That shows every element of the dataObject array
        // became a row, not just the first.
        assertTrue(waitFor(15, () -> shows(screen, "Shirts") && shows(screen, "Coats")));
        StubServer.Request r = sent("/performance/queryPerformanceShopFromShop");
        // The screen posts the intent's idInfo under the field name bigCategoryId and the shopId
        // extra under shopId.
        assertEquals("b1", r.fields.get("bigCategoryId"));
        assertEquals("s9", r.fields.get("shopId"));
    }
}
