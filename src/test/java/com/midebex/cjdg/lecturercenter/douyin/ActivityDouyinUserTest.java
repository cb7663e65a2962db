/*
 * Checks the lecturer's short-video page in two cases: opened for a given lecturer through the
 * "id" and "lecrid" extras, and opened with no extras so the page uses the user's own lecturer
 * info. In the first case the test checks the header and video grid are on screen, that the fans
 * button opens the fans list for that lecturer, and that collapsing the app bar shows the
 * collapsed title. The second case checks that the videos request takes its lecturer id from the
 * own-info answer.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A lecturer's short-video page ("id", "lecrid": no screen of the app opens it yet). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityDouyinUserTest extends ScreenTest {

    /**
     * Layout and navigation of a page opened for lecturer l1, followed by collapsing the app bar.
     */
    @Test
    public void theHeaderScrollsAwayOverTheVideosAndTheCollapsedBarShows() throws Exception {
        // The counts come as strings in the answer, and fansFlag is 0.
        answer("dollyin/api/lecture/getLecturer", "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l1\",\"lecturerName\":\"Chen Jie\","
                + "\"lecturerUserId\":\"9\",\"fansNum\":\"2\",\"focusNum\":\"0\",\"likeNum\":\"3\",\"fansFlag\":0}}");
        answer("dollyin/api/lecture/getVideos", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"v1\",\"video\":\"v1.mp4\",\"tagList\":[]},"
                + "{\"contentId\":\"v2\",\"video\":\"v2.mp4\",\"tagList\":[]}]}}");
        // Both extras carry the same id "l1", so either one can be what the requests and the next
        // screen use.
        Intent intent = new Intent(app, ActivityDouyinUser.class).putExtra("id", "l1").putExtra("lecrid", "l1");
        ActivityDouyinUser screen = Robolectric.buildActivity(ActivityDouyinUser.class, intent).setup().get();
        // Two grid children are needed so that the first video can be measured while the grid
        // already holds more than one item.
        assertTrue(waitFor(10, () -> shows(screen, "Chen Jie") && screen.video_gird.getChildCount() >= 2));
        // Name, fans button and first video must all be on screen at once before any scrolling.
        for (View v : new View[] {screen.head_user_name, screen.fans_btn, screen.video_gird.getChildAt(0)}) assertTrue(onScreen(v));
        // While the header is expanded, the collapsed bar's title stays GONE.
        assertEquals(View.GONE, screen.title1.getVisibility());

        // A tap may first start an intent without a component, which the loop below skips.
        tap(screen, screen.fans_btn);
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(screen).getNextStartedActivity(); // the permission request
        // The fans list must be opened with the page's lecturer id, "l1", as its "lecturerId".
        assertEquals(ActivityDouyinFansListData.class.getName(), next.getComponent().getClassName());
        assertEquals("l1", next.getStringExtra("lecturerId"));

        // The bar is collapsed without animation, yet the title's change is still waited for
        // rather than read at once.
        screen.app_bar.setExpanded(false, false);
        assertTrue(waitFor(5, () -> screen.title1.getVisibility() == View.VISIBLE));
    }

    /**
     * With no extras, the lecturer comes from getOwnInfo, and its id "l7" must reach the videos
     * request.
     */
    @Test
    public void theOwnProfileAsksForTheVideosOfItsLecturer() throws Exception {
        answer("dollyin/api/lecture/getOwnInfo", "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l7\",\"lecturerName\":\"Chen Jie\"}}");
        answer("dollyin/api/lecture/getVideos", "{\"code\":102,\"dataObject\":{\"list\":[]}}");
        Robolectric.buildActivity(ActivityDouyinUser.class, new Intent(app, ActivityDouyinUser.class)).setup();

        // The assertion runs right after setup with no waitFor, so the videos request must already
        // have been recorded by the time setup returns.
        assertEquals("l7", sent("/lecture/getVideos").fields.get("lecrid"));
    }
}
