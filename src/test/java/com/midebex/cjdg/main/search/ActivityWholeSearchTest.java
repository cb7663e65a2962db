/*
 * Drives the whole-search screen under Robolectric against stubbed server replies. The @Before
 * step turns the article page on in the login config, so every test opens the screen with at least
 * that page; the grid test adds the course page to the same config. Each test builds a fresh
 * activity through open(), and the history check needs the query from one screen to be shown again
 * by a second, separate instance.
 */
package com.midebex.cjdg.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;


import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The whole search (the main screen's search button), with the pages the login's config turns on. */
public class ActivityWholeSearchTest extends ScreenTest {

    /**
     * Runs before every test, so each screen opens with the article search page switched on.
     */
    @Before
    public void articleSearchOn() throws Exception {
        Map<String, Boolean> global = new HashMap<>();
        global.put("isShowArticleGlobal", true);
        UserManager.getConfig().setGlobalSearch(global);
    }

    /**
     * Builds a new activity with an explicit intent and runs it through create, start and resume;
     * the history test calls this twice to get two separate screens.
     */
    private ActivityWholeSearch open() {
        return Robolectric.buildActivity(ActivityWholeSearch.class, new Intent(app, ActivityWholeSearch.class)).setup().get();
    }

    @Test
    public void searchShowsTheArticlesAndKeepsTheQueryInTheHistory() throws Exception {
        // The stubbed reply holds one article, and its title is the text the result list must
        // show.
        answer("shopguide/api/globalSearchArticle", "{\"code\":102,\"dataObject\":[{\"objId\":\"a3\",\"title\":\"Shelf layout guide\","
                + "\"intro\":\"How to place\",\"contentType\":\"1\",\"exisField\":\"[title]\"}]}");
        ActivityWholeSearch screen = open();
        ((EditText) screen.findViewById(R.id.ed_search)).setText("shelf");
        screen.findViewById(R.id.search_text).performClick();

        // The results come back asynchronously, so the test polls for the title instead of
        // checking at once.
        assertTrue(waitFor(15, () -> shows(screen, "Shelf layout guide")));
        // The request must carry the typed text as keyWord and the article page's type in the type
        // field.
        assertEquals("shelf", sent("/globalSearchArticle").fields.get("keyWord"));
        assertEquals("article", sent("/globalSearchArticle").fields.get("type"));

        // A second, new screen must show the history section holding the earlier query, so the
        // query outlives the first activity.
        ActivityWholeSearch again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_View).getVisibility());
        assertTrue(shows(again, "shelf"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void beforeASearchTheGridShowsACellForEachSearchPageOnThePhoneScreen() throws Exception {
        UserManager.getConfig().getGlobalSearch().put("isShowCourseGlobal", true); // with the article page: two pages
        ActivityWholeSearch screen = open();
        RecyclerView grid = screen.findViewById(R.id.grid_view);

        // Waits for the grid to finish its layout pass, because the child count and positions mean
        // nothing before layout.
        assertTrue(waitFor(5, () -> !grid.isLayoutRequested()));
        assertEquals(2, grid.getChildCount());
        int[] at = new int[2];
        for (int i = 0; i < 2; i++) {
            View cell = grid.getChildAt(i);
            cell.getLocationInWindow(at);
            // Each cell must be visible, have a height, and end no lower than 1280 in window
            // coordinates on the phone screen configuration.
            assertTrue(cell.isShown() && cell.getHeight() > 0 && at[1] + cell.getHeight() <= 1280);
        }
        assertTrue(shows(grid, "Article") && shows(grid, "Course"));
    }

    @Test
    public void theVoiceIconBeforeASearchKeepsThePageBeforeTheSearch() throws Exception {
        ActivityWholeSearch screen = open();
        screen.findViewById(R.id.iv_video).performClick(); // the page before a search is still in the frame

        // The grid still shows and the tab row stays gone, so tapping the voice icon did not
        // switch to the results page.
        assertTrue(screen.findViewById(R.id.grid_view).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.tabLayout).getVisibility());
    }

    @Test
    public void voiceInputReportsTheRecogniserNotAvailable() throws Exception {
        ActivityWholeSearch screen = open();
        View record = screen.findViewById(R.id.start_record_view); // the hold-to-talk button of the page before a search
        long t = SystemClock.uptimeMillis();
        // A down event and an up event half a second apart make one press-and-release on the
        // hold-to-talk button.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 5, 5, 0));

        // After the failure the expected toast shows, the button is hidden and the search box
        // stays empty, so the failed recognition leaves no text behind.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, record.getVisibility());
        assertEquals("", ((EditText) screen.findViewById(R.id.ed_search)).getText().toString());
    }
}
