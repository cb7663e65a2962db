/*
 * Opens the reward list for content c1 with one stubbed rewarder. It checks that the rewarder's
 * name and count are shown and that getRewardUser got the content id in the conid field.
 */
package com.midebex.cjdg.lecturercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Who rewarded a content, opened from the content detail ("contId"). */
public class ActivityLectureLikeDetailTest extends ScreenTest {

    @Test
    public void theRewardersOfTheContentAreListed() throws Exception {
        // The name sits in a nested lectureLecturer object, so the screen has to read it from
        // there.
        answer("allstar/api/lecture/getRewardUser", "{\"code\":102,\"dataObject\":{\"list\":[{\"lectureLecturer\":{\"lecturerName\":\"Qian Yu\"},\"rewardNum\":\"5\"}]}}");
        Intent intent = new Intent(app, ActivityLectureLikeDetail.class).putExtra("contId", "c1");
        ActivityLectureLikeDetail screen = Robolectric.buildActivity(ActivityLectureLikeDetail.class, intent).setup().get();

        assertTrue(waitFor(10, () -> shows(screen, "Qian Yu") && shows(screen, "5")));
        assertEquals("c1", sent("/lecture/getRewardUser").fields.get("conid"));
    }
}
