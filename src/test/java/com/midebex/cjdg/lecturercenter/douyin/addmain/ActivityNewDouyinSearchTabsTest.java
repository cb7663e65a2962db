package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The short-video search page as the feed's search button opens it: a tap on the star ranking's tab shows that page. */
public class ActivityNewDouyinSearchTabsTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnTheSecondTabOpensItsPage() throws Exception {
        ActivityNewDouyinSearch screen = Robolectric.buildActivity(ActivityNewDouyinSearch.class,
                new Intent(app, ActivityNewDouyinSearch.class)).setup().get();

        tap(screen, screen.databind.tablayout.getTabAt(1).view);
        assertEquals(1, screen.databind.viewpager.getCurrentItem());
    }
}
