package com.midebex.cjdg.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** A big category's small categories, opened from the shop's performance (ActivityShopAchievements: name, idInfo, shopId, type 2). */
public class ActivityAchieveSecondStageTest extends ScreenTest {

    @Test
    public void listsTheSmallCategoriesOfTheShop() throws Exception {
        answer("shopguide/api/performance/queryPerformanceShopFromShop", "{\"code\":102,\"dataType\":102,\"dataObject\":["
                + "{\"smallCategoryId\":\"s1\",\"smallCategoryName\":\"Shirts\",\"todaySmallPerformance\":12.0,\"weekSmallPerformance\":80.0},"
                + "{\"smallCategoryId\":\"s2\",\"smallCategoryName\":\"Coats\",\"todaySmallPerformance\":3.0,\"weekSmallPerformance\":40.0}]}");
        Intent intent = new Intent(app, ActivityAchieveSecondStage.class).putExtra("name", "Clothing")
                .putExtra("idInfo", "b1").putExtra("shopId", "s9").putExtra("type", 2);
        ActivityAchieveSecondStage screen = Robolectric.buildActivity(ActivityAchieveSecondStage.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Shirts") && shows(screen, "Coats")));
        StubServer.Request r = sent("/performance/queryPerformanceShopFromShop");
        assertEquals("b1", r.fields.get("bigCategoryId"));
        assertEquals("s9", r.fields.get("shopId"));
    }
}
