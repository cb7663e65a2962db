/*
 * Loads the shop performance screen from a canned queryShopPerformance reply. It checks that the
 * shop's category rows, its daily completion percentage and its month total all reach the screen.
 */
package com.midebex.cjdg.shopercenter.achievements;

import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Shop performance, opened from the shop center's achievements menu (Activity_Achievements). */
public class Activity_Shop_AchievementsTest extends ScreenTest {

    @Test
    public void showsTheShopFiguresAndTheCategoryRows() throws Exception {
        answer("shopguide/api/performance/queryShopPerformance", "{\"code\":102,\"dataObject\":{\"shopId\":\"s1\","
                + "\"monthTotal\":33333.0,\"guestPrice\":150.5,\"weekGuestPrice\":140.0,\"multiAmount\":3,\"weekMultiAmount\":9,"
                + "\"moneyProportion\":\"30%\",\"weekMoneyProportion\":\"28%\",\"todayPercentageCompleteShop\":\"77%\","
                + "\"todayPerformanceShop\":1200.0,\"todayPlanShop\":1500.0,\"weekPercentageCompleteShop\":\"61%\","
                + "\"weekPerformanceShop\":5000.0,\"weekPlanShop\":8000.0,\"shopTypeList\":[{\"bigCategoryId\":\"b1\","
                + "\"bigCategoryName\":\"Trousers\",\"todayBigPerformance\":300.0,\"weekBigPerformance\":900.0}]}}");
        Activity_Shop_Achievements screen = Robolectric.buildActivity(Activity_Shop_Achievements.class).setup().get();

        // The shop screen reads its rows from shopTypeList, not the guideTypeList used by the
        // personal screen, so a Trousers row proves the shop-specific list was read.
        assertTrue(waitFor(15, () -> shows(screen, "Trousers")));
        // The percentage comes from todayPercentageCompleteShop, a field name with a Shop suffix.
        assertTrue(shows(screen, "77%"));
        // As on the personal screen, the double 33333.0 is shown with its trailing ".0".
        assertTrue(shows(screen, "33333.0"));
    }
}
