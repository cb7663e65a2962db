/*
 * Checks the tag search screen against canned server answers for the tag list and tag adding. One
 * test types a partial tag and measures the list's on-screen layout, then taps the header that
 * offers the typed text as a new tag. The other swaps in a failing list answer and forces a
 * pull-to-refresh. Both wait on the screen's list rather than on the requests, because the search
 * runs after the text changes.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The tag search of a new short video (from ActivityDouyinAdd): the typed text searches, and the list's header offers it as a new tag. */
public class ActivityDouyinTagSearchTest extends ScreenTest {

    /**
     * Typed text "Shelf" must appear in the add header at the top of the list, with the found tag
     * "Shelf tips" in a row below it, and a tap on the header must send "Shelf" as the new tag's
     * name.
     */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void offersTheTypedTagAboveTheFoundTagsAndAddsIt() throws Exception {
        answer("dollyin/api/lecture/getTags", "{\"code\":102,\"dataObject\":[{\"tagId\":\"g1\",\"tagName\":\"Shelf tips\"}]}");
        answer("dollyin/api/lecture/addTags", "{\"code\":102,\"dataObject\":\"g9\"}");
        // The screen is started with a bare intent, so no extras from the add screen reach it.
        ActivityDouyinTagSearch screen = Robolectric.buildActivity(ActivityDouyinTagSearch.class,
                new Intent(app, ActivityDouyinTagSearch.class)).setup().get();
        screen.edtToolSearch.setText("Shelf");
        // Child 1 is waited for because child 0 is taken by the add header; the row's text is only
        // checked once more than one child exists.
        assertTrue(waitFor(15, () -> screen.recyc_view.getChildCount() > 1 && shows(screen.recyc_view.getChildAt(1), "Shelf tips")));

        // Each array receives the x and y of a view in the window, so index 1 is the top edge used
        // below.
        int[] list = new int[2], add = new int[2], row = new int[2];
        screen.recyc_view.getLocationInWindow(list);
        screen.add_new_tags.getLocationInWindow(add);
        screen.recyc_view.getChildAt(1).getLocationInWindow(row);
        // The quotes are part of the expected header text; a zero height would mean the header is
        // laid out but not seen.
        assertTrue(shows(screen.add_new_tags, "\"Shelf\"") && screen.add_new_tags.getHeight() > 0 && list[1] <= add[1]);
        // The header's bottom must not pass the row's top, and 1280 is taken as the window's
        // bottom edge on the phone screen, so the row lies fully in view.
        assertTrue(add[1] + screen.add_new_tags.getHeight() <= row[1] && row[1] + screen.recyc_view.getChildAt(1).getHeight() <= 1280);
        tap(screen, screen.add_new_tags);
        // Only the request's tagName field is checked, not the id returned in the addTags answer.
        assertEquals("Shelf", sent("/lecture/addTags").fields.get("tagName"));
    }

    /**
     * After a list has loaded, a refresh whose answer fails must still stop the spinner and must
     * drop the old rows instead of keeping them.
     */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aFailedRefreshEmptiesTheListAndStopsTheSpinner() throws Exception {
        answer("dollyin/api/lecture/getTags", "{\"code\":102,\"dataObject\":[{\"tagId\":\"g1\",\"tagName\":\"Shelf tips\"}]}");
        ActivityDouyinTagSearch screen = Robolectric.buildActivity(ActivityDouyinTagSearch.class,
                new Intent(app, ActivityDouyinTagSearch.class)).setup().get();
        screen.edtToolSearch.setText("Shelf");
        assertTrue(waitFor(15, () -> shows(screen.recyc_view, "Shelf tips")));

        // Replaces the earlier tag answer for the same path, so the refresh below gets a body with
        // code 500 and no dataObject.
        answer("dollyin/api/lecture/getTags", "{\"code\":500}");
        // The spinner is turned on by hand and onRefresh is called straight away, standing in for
        // a pull gesture.
        screen.swipe_view.setRefreshing(true);
        screen.onRefresh();
        // Both conditions must hold together: a stopped spinner with the old "Shelf tips" row
        // still showing fails the test.
        assertTrue(waitFor(10, () -> !screen.swipe_view.isRefreshing() && !shows(screen.recyc_view, "Shelf tips")));
    }
}
