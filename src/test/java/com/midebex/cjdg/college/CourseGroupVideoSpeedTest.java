/*
 * Opens the course group detail screen for one video course on a connected Wi-Fi network, waits
 * for the player's speed button, then checks the speed menu and the speed the player takes. The
 * reply to the course counts call supplies the video path. The Wi-Fi state is set before the
 * activity is built, so the screen sees it from its first frame.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.dueeeke.videoplayer.player.VideoView;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoLevel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A video course of a journey checkpoint (course group detail) plays on Wi-Fi; its player's speed button shows the speeds, and one picked plays. */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class CourseGroupVideoSpeedTest extends ScreenTest {

    @Test
    public void theSpeedButtonShowsTheFourSpeedsAndOnePickedPlays() throws Exception {
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"commentnums\":0,\"scorenums\":0,"
                + "\"checkpoints\":\"0\",\"video\":\"v/fold.mp4\",\"courseIntro\":\"\",\"loginName\":\"Sun Li\",\"isFavouroite\":0,"
                + "\"courseDescription\":\"Folding\",\"materialUrl\":\"\",\"courseName\":\"Folding\",\"contentType\":\"0\"}}");
        // This runs before the screen is built because the video plays only on Wi-Fi. Without it
        // the speed button may never show and the wait below fails.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseInfo course = new CourseInfo();
        course.setCourseId("c9");
        Intent intent = new Intent(app, ActivityCourseDetailsGroup.class).putExtra("interface_type", "7").putExtra("leInfo", new InfoLevel())
                .putExtra("course", course).putExtra("tag", 4);
        ActivityCourseDetailsGroup screen = Robolectric.buildActivity(ActivityCourseDetailsGroup.class, intent).setup().get();
        // Polls until the button exists and is visible, since the player appears only after the
        // course reply is handled.
        assertTrue(waitFor(15, () -> screen.findViewById(R.id.btn_speed) != null && screen.findViewById(R.id.btn_speed).isShown()));

        tap(screen, screen.findViewById(R.id.btn_speed));
        ListView speeds = screen.findViewById(R.id.speed_list_view);
        assertTrue(speeds.isShown());
        // Four rows are expected. The third (index 2) must read 1.5X and end within the list's
        // height, so it is fully visible rather than clipped.
        assertEquals(4, speeds.getChildCount());
        View fast = speeds.getChildAt(2);
        assertTrue(fast.getBottom() <= speeds.getHeight() && shows(fast, "1.5X"));
        tap(screen, fast.findViewById(R.id.speed_text));
        // Climbs from the speed list through its parents to the enclosing VideoView. The list is
        // expected to sit inside the player's view tree.
        View v = speeds;
        while (!(v instanceof VideoView)) v = (View) v.getParent();
        // A delta of 0 demands an exact match, which holds because 1.5 is exactly representable as
        // a float. The menu must also close after the pick.
        assertEquals(1.5f, ((VideoView<?>) v).getSpeed(), 0f);
        assertTrue(!speeds.isShown());
    }
}
