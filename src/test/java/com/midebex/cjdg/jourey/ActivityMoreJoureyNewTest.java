/*
 * Opens the learning journey with a title extra and an answer saying the user has training tasks.
 * It then checks that the pager gets both tabs, that the bottom tab bar is shown, and that tapping
 * the manager tab moves the pager to page 1.
 */
package com.midebex.cjdg.jourey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The learning journey, opened from a home module of type 99 (ViewUtile.getModleView). */
public class ActivityMoreJoureyNewTest extends ScreenTest {

    @Test
    public void aUserWithTrainingTasksGetsBothTabs() throws Exception {
        // taskList 2 is the answer under which both tabs appear.
        answer("om-web/growup/user/bottom/menu/find.do", "{\"code\":102,\"dataObject\":{\"taskList\":2}}");
        Intent intent = new Intent(app, ActivityMoreJoureyNew.class).putExtra("name", "My journey");
        ActivityMoreJoureyNew screen = Robolectric.buildActivity(ActivityMoreJoureyNew.class, intent).setup().get();

        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The adapter is set only after the menu answer arrives, so the test waits for it.
        assertTrue(waitFor(15, () -> pager.getAdapter() != null));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bootom).getVisibility());
        screen.findViewById(R.id.manager_linear).performClick();
        // The manager tab is the second page, index 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
