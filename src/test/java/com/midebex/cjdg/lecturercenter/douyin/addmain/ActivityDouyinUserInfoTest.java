/*
 * Checks an author's page opened from a video's avatar, given "userId" and "lecrid". The author's
 * counts fill a four-item adapter, the lecturer request uses the "lecrid" value as its id, and the
 * works tab asks for that author's videos.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An author's short-video page with the works tab, opened from a video's avatar (TurnUtile.turnDouyinUserInfo: "userId", "lecrid"). */
public class ActivityDouyinUserInfoTest extends ScreenTest {

    /**
     * The lecturer and videos requests must both use "l1", the lecrid extra, and not the userId
     * "99".
     */
    @Test
    public void theAuthorsCountsAndWorksAreLoaded() throws Exception {
        // Each count is a string in the answer; how many of them go into the adapter is up to the
        // screen.
        answer("dollyin/api/lecture/getLecturer", "{\"code\":102,\"dataObject\":{\"lecturerId\":\"l1\",\"lecturerName\":\"Chen Jie\","
                + "\"courseNum\":\"1\",\"evaluateNum\":\"0\",\"likeNum\":\"3\",\"focusNum\":\"0\",\"fansNum\":\"2\",\"rewardNum\":\"0\"}}");
        answer("dollyin/api/lecture/getVideos", "{\"code\":102,\"dataObject\":{\"list\":[{\"contentId\":\"v1\",\"video\":\"v1.mp4\",\"tagList\":[]}]}}");
        Intent intent = new Intent(app, ActivityDouyinUserInfo.class).putExtra("userId", "99").putExtra("lecrid", "l1");
        ActivityDouyinUserInfo screen = Robolectric.buildActivity(ActivityDouyinUserInfo.class, intent).setup().get();

        RecyclerView counts = screen.findViewById(R.id.recycler_focus);
        // The adapter is checked for null first because the counts list may have none until the
        // author's answer has arrived.
        assertTrue(waitFor(10, () -> counts.getAdapter() != null && counts.getAdapter().getItemCount() == 4));
        // The extra is named lecrid, but the lecturer request sends it as id.
        assertEquals("l1", sent("/lecture/getLecturer").fields.get("id"));
        // Waits longer for the videos than for the counts, since the works tab asks for them
        // later.
        assertTrue(waitFor(20, () -> sent("/lecture/getVideos") != null));
        assertEquals("l1", sent("/lecture/getVideos").fields.get("lecrid"));
    }
}
