/*
 * Checks the short-video search page. On open, it loads the hot ranking with fixed order and page
 * size. Enter on the input opens the result screen with the typed keyword. A searched keyword is
 * kept in the history, where its remove button deletes it. Each test opens a fresh page through
 * open, and the history test relies on a keyword surviving from one page instance to the next.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;

import com.midebex.cjdg.R;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The short-video search page with its hot and star rankings, opened from the feed's search button. */
public class ActivityNewDouyinSearchTest extends ScreenTest {

    /**
     * Builds and fully sets up a new search page each time; the history test calls this twice to
     * see what outlives the first page.
     */
    private ActivityNewDouyinSearch open() {
        return Robolectric.buildActivity(ActivityNewDouyinSearch.class, new Intent(app, ActivityNewDouyinSearch.class)).setup().get();
    }

    /**
     * The top content's title must show, and the ranking request must send order "2" and pageSize
     * "15".
     */
    @Test
    public void theHotRankingListsTheTopContents() throws Exception {
        answer("dollyin/api/redpoint/contentRank", "{\"code\":102,\"dataObject\":[{\"contentId\":1,\"contentTitle\":\"Folding shirts fast\",\"value\":120}]}");
        ActivityNewDouyinSearch screen = open();

        assertTrue(waitFor(10, () -> shows(screen, "Folding shirts fast")));
        // Only the order and pageSize fields are checked.
        assertEquals("2", sent("/redpoint/contentRank").fields.get("order"));
        assertEquals("15", sent("/redpoint/contentRank").fields.get("pageSize"));
    }

    /**
     * Enter on the input must open the result screen with the typed text as the "keyStore" extra.
     */
    @Test
    public void enterSearchesTheKeywordOnTheResultScreen() throws Exception {
        ActivityNewDouyinSearch screen = open();

        EditText input = screen.findViewById(R.id.ed_input);
        input.setText("shirts");
        // Only an ACTION_DOWN key event is sent, with no matching ACTION_UP.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        // Intents with no component are skipped until the result screen's intent is found.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDouyinSearchContent.class.getName(), next.getComponent().getClassName());
        assertEquals("shirts", next.getStringExtra("keyStore"));
    }

    /**
     * A keyword searched on one page must appear in a second page's history, and tapping its
     * remove button must take it off that page.
     */
    @Test
    public void theRemoveButtonOfAHistoryRowDeletesIt() throws Exception {
        // The first page is built only to search "shirts"; it is never used again.
        EditText input = open().findViewById(R.id.ed_input);
        input.setText("shirts");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // A second page is opened, so "shirts" showing here has to come from the saved history,
        // not from the first page's input.
        ActivityNewDouyinSearch screen = open();
        assertTrue(shows(screen, "shirts"));

        // cl_cancel is looked up by id, which finds the first matching view, so with one history
        // row it belongs to "shirts".
        tap(screen, screen.findViewById(R.id.cl_cancel));

        // Checked right after the tap with no wait, so the row must be gone at once.
        assertFalse(shows(screen, "shirts"));
    }
}
