/*
 * Checks that the growth screen, started without an intent, lists ten levels whose entries carry
 * the user's level. A name and description set on an entry show once the adapter is told.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** "My growth": the ten levels of the growth path, each row carrying the user's level. */
public class ActivityGrowingTest extends ScreenTest {

    @Test
    public void listsTheTenLevelsWithTheUsersLevel() throws Exception {
        ActivityGrowing screen = Robolectric.buildActivity(ActivityGrowing.class).setup().get();

        assertEquals(10, screen.growing_list.getAdapter().getCount());
        // getMyLeve on the fourth entry is expected to be 3.
        assertEquals(3, ((InfoGrowing) screen.growing_list.getAdapter().getItem(3)).getMyLeve());

        screen.list.get(0).setJobGradeName("Shop assistant");
        screen.list.get(0).setJobGradeInstr("Knows the shelves");
        screen.adapter.notifyDataSetChanged();
        // Idling the main looper lets the list redraw after notifyDataSetChanged, before the text
        // is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen, "Shop assistant") && shows(screen, "Knows the shelves"));
    }
}
