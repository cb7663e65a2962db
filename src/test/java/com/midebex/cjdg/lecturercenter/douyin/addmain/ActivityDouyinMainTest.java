/*
 * Checks that the short-video module, opened with no extras, loads the first page of videos and
 * shows the author's name with an "@" in front.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The short-video module, opened from a home module of type 106 (ViewUtile.getModleView). */
public class ActivityDouyinMainTest extends ScreenTest {

    @Test
    public void theFeedShowsTheVideosOfTheFirstPage() throws Exception {
        // A single video with an empty tagList is enough for the feed to draw one item.
        answer("dollyin/api/lecture/getVideos", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"v1\","
                + "\"lecturerName\":\"Chen Jie\",\"contentTitle\":\"Folding shirts fast\",\"video\":\"v1.mp4\",\"tagList\":[]}]}}");
        ActivityDouyinMain screen = Robolectric.buildActivity(ActivityDouyinMain.class, new Intent(app, ActivityDouyinMain.class))
                .setup().get();

        // The author is matched as "@Chen Jie", so the "@" comes from the screen, not from the
        // answer.
        assertTrue(waitFor(15, () -> shows(screen, "@Chen Jie")));
        // Paging starts at "1", not 0.
        assertEquals("1", sent("/lecture/getVideos").fields.get("nowPage"));
    }
}
