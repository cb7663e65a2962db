/*
 * Loads the personal performance screen from a canned queryPersonalPerformance reply. It checks
 * that the category list, a daily figure and the month total are shown, and that the request
 * carries an access token.
 */
package com.midebex.cjdg.shopercenter.achievements;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Personal performance, opened from the shop center's achievements menu (Activity_Achievements). */
public class Activity_My_AchievementsTest extends ScreenTest {

    @Test
    public void showsTheFiguresAndTheCategoryRows() throws Exception {
        answer("shopguide/api/performance/queryPersonalPerformance", "{\"code\":102,\"dataObject\":{\"guestPrice\":150.5,"
                + "\"moneyProportion\":\"30%\",\"multiAmount\":3,\"todayPercentageComplete\":\"81%\",\"todayPerformance\":1200.0,"
                + "\"todayPlan\":1500.0,\"weekPercentageComplete\":\"64%\",\"weekPerformance\":5000.0,\"weekPlan\":8000.0,"
                + "\"monthTotal\":22222.0,\"weekGuestPrice\":140.0,\"weekMultiAmount\":9,\"weekMoneyProportion\":\"28%\","
                + "\"guideTypeList\":[{\"bigCategoryId\":\"b1\",\"bigCategoryName\":\"Shirts\",\"todayBigPerformance\":300.0,"
                + "\"weekBigPerformance\":900.0}]}}");
        Activity_My_Achievements screen = Robolectric.buildActivity(Activity_My_Achievements.class).setup().get();

        // The category row is the last thing to fill in, so the test waits for it; the figures are
        // set from the same reply.
        assertTrue(waitFor(15, () -> shows(screen, "Shirts")));
        // Percentage fields arrive as strings, such as "81%", and are shown unchanged.
        assertTrue(shows(screen, "81%"));
        // monthTotal is sent as the double 22222.0 and is shown in Java's default double text,
        // with the trailing ".0".
        assertTrue(shows(screen, "22222.0"));
        // Only the presence of the token is checked, not its value.
        assertNotNull(sent("/performance/queryPersonalPerformance").fields.get("accessToken"));
    }
}
