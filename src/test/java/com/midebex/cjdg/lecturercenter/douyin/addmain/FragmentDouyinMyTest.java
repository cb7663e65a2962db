/*
 * Checks the lecturer's own short-video page as a fragment added over ActivityDouyinMain, since
 * its code expects that activity as host. On a phone screen the test waits for the own info and
 * the videos, measures the lecturer header against the first video row in the list, and taps the
 * fans area to see the fans list open for the own lecturer id.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinFansListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The lecturer's own short-video page, in the short-video module that its code takes as host (no screen of the app adds it yet). */
public class FragmentDouyinMyTest extends ScreenTest {

    /**
     * The lecturer's name must sit in the list above the first video, both within the 1280-pixel
     * window height, and the fans area must open the fans list for "l1".
     */
    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theLecturerLiesAboveTheVideosInTheListOnAPhone() throws Exception {
        answer("dollyin/api/lecture/getOwnInfo", "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l1\",\"lecturerName\":\"Chen Jie\",\"fansNum\":\"2\"}}");
        answer("dollyin/api/lecture/getVideos", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"v1\",\"video\":\"v1.mp4\",\"tagList\":[]}]}}");
        // The host is ActivityDouyinMain, which asks for its own feed too; the same getVideos
        // answer serves both.
        ActivityDouyinMain host = Robolectric.buildActivity(ActivityDouyinMain.class, new Intent(app, ActivityDouyinMain.class)).setup().get();
        // The fragment is added over the host's whole content and committed at once, so its views
        // exist before the wait below.
        FragmentDouyinMy screen = new FragmentDouyinMy();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // At least two list children: child 0 holds the lecturer header and child 1 the first
        // video.
        assertTrue(waitFor(15, () -> shows(screen.user_name, "Chen Jie") && screen.my_list_data_view.getChildCount() >= 2));

        // Child 1 is the first video, below the header.
        View video = screen.my_list_data_view.getChildAt(1);
        int[] list = new int[2], name = new int[2], at = new int[2];
        screen.my_list_data_view.getLocationInWindow(list);
        screen.user_name.getLocationInWindow(name);
        video.getLocationInWindow(at);
        // The name must start at or below the list's top and end before the video row begins, so
        // the header lies inside the list above the video.
        assertTrue(screen.user_name.getHeight() > 0 && name[1] >= list[1] && name[1] + screen.user_name.getHeight() <= at[1]);
        // 1280 is taken as the window's bottom edge, so the whole video row is on screen.
        assertTrue(video.getHeight() > 0 && at[1] + video.getHeight() <= 1280);

        // The tap is made through the host activity, and the started intent is read from the
        // host's shadow.
        tap(host, screen.fans_linear);
        Intent next = shadowOf(host).getNextStartedActivity();
        // No loop skips componentless intents here, so the first intent started must be the fans
        // list itself.
        assertEquals(ActivityDouyinFansListData.class.getName(), next.getComponent().getClassName());
        assertEquals("l1", next.getStringExtra("lecturerId"));
    }
}
