/*
 * Opens the lecture center with stubbed lecturer and content lists and checks three things: the
 * loaded page, the collapsing header, and the add panel. Each test builds the screen fresh with
 * only a title extra and waits on the server's answers. The second and third tests then read the
 * screen's own view fields to check layout, visibility and refresh state after the app bar
 * collapses or the add button is tapped.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

/** The lecture center, opened from a home module of type 103 (ViewUtile.getModleView: "titleName"). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN) // its list has room beside the buttons there
public class ActivityLectureCenterHomePageTest extends ScreenTest {

    @Test
    public void theHomePageListsTheLecturers() throws Exception {
        answer("allstar/api/lecture/getLecturerList", "{\"code\":102,\"dataObject\":{\"list\":[{\"lecturerName\":\"Wang Fang\"}]}}");
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentTitle\":\"Window displays\"}]}}");
        Intent intent = new Intent(app, ActivityLectureCenterHomePage.class).putExtra("titleName", "Lectures");
        ActivityLectureCenterHomePage screen = Robolectric.buildActivity(ActivityLectureCenterHomePage.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Wang Fang") && shows(screen, "Window displays")));
        // The lecturer list is requested with page size 6 and the content list from page 1, both
        // as form fields.
        assertEquals("6", sent("/lecture/getLecturerList").fields.get("pageSize"));
        assertEquals("1", sent("/lecture/getContentList").fields.get("nowPage"));
    }

    @Test
    public void theHeaderScrollsAwayAndRefreshWorksOnlyWhileItIsOpen() throws Exception {
        answer("allstar/api/lecture/getLecturerList", "{\"code\":102,\"dataObject\":{\"list\":[{\"lecturerName\":\"Wang Fang\"}]}}");
        answer("allstar/api/lecture/getContentList", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentTitle\":\"Window displays\"}]}}");
        Intent intent = new Intent(app, ActivityLectureCenterHomePage.class).putExtra("titleName", "Lectures");
        ActivityLectureCenterHomePage screen = Robolectric.buildActivity(ActivityLectureCenterHomePage.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(screen.tk_list_view, "Wang Fang") && shows(screen.view_pager, "Window displays")));
        // Every view from the header down to the first content row must lie inside the visible
        // screen while the header is open.
        for (View v : new View[] {screen.head_view, screen.tk_list_view.getChildAt(0), screen.tabLayout, textView(screen.view_pager, "Window displays")}) assertTrue(onScreen(v));
        assertEquals(View.GONE, screen.back2.getVisibility());

        // Collapses the bar with no animation. The checks that follow expect the second back and
        // search buttons to show, refresh to be disabled and the title bar to be invisible.
        screen.app_bar.setExpanded(false, false);
        assertTrue(waitFor(5, () -> screen.back2.getVisibility() == View.VISIBLE));
        assertFalse(screen.lecture_center_refresh.isEnabled());
        assertEquals(View.INVISIBLE, screen.title_bar.getVisibility());
        assertEquals(View.VISIBLE, screen.search_btn2.getVisibility());

        tap(screen, screen.back2); // while collapsed, back opens the header again
        assertTrue(waitFor(5, () -> screen.lecture_center_refresh.isEnabled() && screen.back2.getVisibility() == View.GONE));
        // The screen stays open, so this back press only changed the header.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theFirstTapOnTheAddButtonOfALecturerShowsTheAddPanel() throws Exception {
        // Only getOwnInfo is answered here, and the test waits for its lecturer data to show up in
        // isStar.
        answer("allstar/api/lecture/getOwnInfo", "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l1\",\"lecturerUserId\":\"7\"}}");
        Intent intent = new Intent(app, ActivityLectureCenterHomePage.class).putExtra("titleName", "Lectures");
        ActivityLectureCenterHomePage screen = Robolectric.buildActivity(ActivityLectureCenterHomePage.class, intent).setup().get();
        assertTrue(waitFor(10, () -> screen.isStar));
        assertFalse(shows(screen, "Img add"));

        tap(screen, screen.fab);
        // The whole decor view is searched, so the choices count wherever in the window the panel
        // is placed.
        View window = screen.getWindow().getDecorView();
        for (String add : new String[] {"Img add", "Video add", "Add source"}) assertTrue(shows(window, add) && onScreen(textView(window, add)));
    }
}
