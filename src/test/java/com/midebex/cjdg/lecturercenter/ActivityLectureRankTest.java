/*
 * Opens the lecturer ranking with one stubbed lecturer and checks both the list and the collapsing
 * app bar. The first test checks that the month ranking is requested. The second, on a phone-sized
 * screen, collapses the bar and uses the second back button to reopen it.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The lecturer ranking, opened from the lecture center's head (ActivityLectureCenterHomePage head_view). */
public class ActivityLectureRankTest extends ScreenTest {

    @Test
    public void theMonthRankingListsTheLecturers() throws Exception {
        answer("allstar/api/lecture/getLecturerRank", "{\"code\":102,\"dataObject\":[{\"lecturerId\":\"l2\",\"lecturerName\":\"Zhou Bo\",\"level\":\"3\",\"courseNum\":\"4\",\"fansNum\":\"12\"}]}");
        ActivityLectureRank screen = Robolectric.buildActivity(ActivityLectureRank.class, new Intent(app, ActivityLectureRank.class)).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Zhou Bo")));
        // The ranking opens on the month tab, which is sent as type M.
        assertEquals("M", sent("/lecture/getLecturerRank").fields.get("type"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void collapsingTheBarShowsTheSecondBackWhichOpensItAgain() throws Exception {
        answer("allstar/api/lecture/getLecturerRank", "{\"code\":102,\"dataObject\":[{\"lecturerId\":\"l2\",\"lecturerName\":\"Zhou Bo\",\"level\":\"3\",\"courseNum\":\"4\",\"fansNum\":\"12\"}]}");
        ActivityLectureRank screen = Robolectric.buildActivity(ActivityLectureRank.class, new Intent(app, ActivityLectureRank.class)).setup().get();
        assertTrue(waitFor(10, () -> shows(screen.view_pager, "Zhou Bo")));
        // With the bar open, the first back button, the tabs and the first row must all lie on
        // screen.
        for (View v : new View[] {screen.back_btn, screen.tab_layout, textView(screen.view_pager, "Zhou Bo")}) assertTrue(onScreen(v));
        assertEquals(View.GONE, screen.back_btn2.getVisibility());

        // Collapsing at once, without animation, is what should make back_btn2 appear.
        screen.app_bar.setExpanded(false, false);
        assertTrue(waitFor(5, () -> screen.back_btn2.getVisibility() == View.VISIBLE));

        tap(screen, screen.back_btn2);
        assertTrue(waitFor(5, () -> screen.back_btn2.getVisibility() == View.GONE));
        // Tapping back_btn2 only reopens the bar; the activity is not finished.
        assertFalse(screen.isFinishing());
    }
}
