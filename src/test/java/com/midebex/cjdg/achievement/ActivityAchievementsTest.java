/*
 * Opens the achievements menu with only its title and checks where each entry leads.
 */
package com.midebex.cjdg.achievement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The achievements menu, opened from a home module of type 24 or 8 (ViewUtile.getModleView: "name"). */
public class ActivityAchievementsTest extends ScreenTest {

    @Test
    public void eachEntryOpensItsPerformanceScreen() throws Exception {
        Intent intent = new Intent(app, ActivityAchievements.class).putExtra("name", "Results");
        ActivityAchievements screen = Robolectric.buildActivity(ActivityAchievements.class, intent).setup().get();

        screen.findViewById(R.id.my_performance).performClick();
        // getNextStartedActivity takes each started intent off the queue, so the second check sees
        // only the screen the second click started.
        assertEquals(ActivityMyAchievements.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.store_performance).performClick();
        assertEquals(ActivityStoreAchievements.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
