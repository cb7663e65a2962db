package com.midebex.cjdg.main.deppon.qa;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** My questions and answers, opened from the mine page's question count (FragmentDepponNewV6Mine): the page that it inflates takes the room, the tabs stay on screen. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityDepponMyQaTabsTest extends ScreenTest {

    @Test
    public void aTapOnTheAnswersTabTurnsThePage() throws Exception {
        ActivityDepponMyQa screen = Robolectric.buildActivity(ActivityDepponMyQa.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        tap(screen, tabs.getTabAt(1).view);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
