/*
 * Checks that a video course's video is set on the details screen's player and that the player
 * reaches the playing state. The summary reply has contentType "0" and a relative video path. The
 * user's limit map gets a watch-share limit before the screen opens. The test waits for the
 * player's url and checks that it is MyConst.VIDEO_PATH joined with the path. It then starts the
 * video and destroys the screen to stop its timer.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLimitMain;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.Collections;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A video course (content type "0") in the course details: its video is set on the header's player (stand-in) and plays. */
public class ActivityCourseDetailsVideoTest extends ScreenTest {

    @Test
    public void theCoursesVideoIsSetOnThePlayerAndPlays() throws Exception {
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":0,\"scorenums\":0,"
                + "\"checkpoints\":\"0\",\"video\":\"v/fold.mp4\",\"courseIntro\":\"\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"Folding\",\"materialUrl\":\"\",\"courseName\":\"Folding\",\"contentType\":\"0\"}}");
        InfoLimitMain watch = new InfoLimitMain(); // the share of a video to watch, one of the user's limits (HttpMain, sign-in)
        watch.setCateCode("6001");
        watch.setParamValue("80");
        // The limit is set before the screen is built, so it is in place when the course loads.
        // The map holds only this one limit, and Collections.singletonMap is immutable, so any put
        // into it would throw.
        UserManager.getUser().setLimit_map(Collections.singletonMap("6001", watch));
        CourseInfo course = new CourseInfo();
        course.setCourseId("c8");
        Intent intent = new Intent(app, ActivityCourseDetails.class).putExtra("course", course).putExtra("interface_type", "3");
        ActivityController<ActivityCourseDetails> controller = Robolectric.buildActivity(ActivityCourseDetails.class, intent).setup();
        ActivityCourseDetails screen = controller.get();

        JZVideoPlayerStandard player = screen.video_view;
        // The wait matches only the end of the url, because the full value is checked exactly
        // next: "v/fold.mp4" must become VIDEO_PATH + "v/fold.mp4".
        assertTrue(waitFor(15, () -> player.url != null && player.url.endsWith("v/fold.mp4")));
        assertEquals(MyConst.VIDEO_PATH + "v/fold.mp4", player.url);
        player.startVideo();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        controller.pause().stop().destroy(); // ends the watch-time timer
    }
}
