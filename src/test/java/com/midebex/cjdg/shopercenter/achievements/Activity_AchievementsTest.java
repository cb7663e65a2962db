/*
 * Checks the achievements menu: its title comes from the "name" extra, and the
 * personal-performance entry starts Activity_My_Achievements.
 */
package com.midebex.cjdg.shopercenter.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop centre's achievements menu, opened from a shop centre module of type 8 (Fragment_shoper: "name"). */
public class Activity_AchievementsTest extends ScreenTest {

    @Test
    public void showsItsNameAndOpensMyPerformance() throws Exception {
        Intent intent = new Intent(app, Activity_Achievements.class).putExtra("name", "Results");
        Activity_Achievements screen = Robolectric.buildActivity(Activity_Achievements.class, intent).setup().get();

        // The title is read from the intent at setup, so no wait is needed.
        assertTrue(shows(screen, "Results"));
        screen.findViewById(R.id.my_performance).performClick();
        // Robolectric records started activities instead of launching them. The next started
        // intent is therefore the one that the my_performance click produced.
        assertEquals(Activity_My_Achievements.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
