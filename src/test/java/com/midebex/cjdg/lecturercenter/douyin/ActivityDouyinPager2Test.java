/*
 * Opens one short video's detail through open(), which stubs getVideoById for v1 and starts the
 * screen as a message would, with from 1 and target v1. The tests check the author and the playing
 * video, the like count and request, the follow request, and the comment panel. holds and player
 * walk the view tree depth-first to reach text and the video player inside the window and the
 * dialog.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.midebex.cjdg.R;
import com.dueeeke.videoplayer.player.VideoView;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One short video's detail, opened from a message (InfoDouyinVideo.goToDouyinDetails: "from", "targetId"). */
public class ActivityDouyinPager2Test extends ScreenTest {

    /**
     * Every test goes through here, so each one starts from the same video: likenum 4 and author
     * Chen Jie with lecturer id l9.
     */
    private ActivityDouyinPager2 open() throws Exception {
        answer("dollyin/api/lecture/getVideoById", "{\"code\":102,\"dataObject\":{\"contentId\":\"v1\",\"lecturerName\":\"Chen Jie\","
                + "\"lecturerId\":\"l9\",\"userId\":\"99\",\"video\":\"v1.mp4\",\"likenum\":4,\"tagList\":[]}}");
        Intent intent = new Intent(app, ActivityDouyinPager2.class).putExtra("from", 1).putExtra("targetId", "v1");
        return Robolectric.buildActivity(ActivityDouyinPager2.class, intent).setup().get();
    }

    @Test
    public void theVideoIsLoadedShownAndPlayed() throws Exception {
        ActivityDouyinPager2 screen = open();

        assertTrue(waitFor(10, () -> shows(screen, "@Chen Jie")));
        assertEquals("v1", sent("/lecture/getVideoById").fields.get("id"));
        // The player is searched for again on each poll and must be both present and playing.
        assertTrue(waitFor(5, () -> player(screen.getWindow().getDecorView()) != null && player(screen.getWindow().getDecorView()).isPlaying()));
        assertTrue(player(screen.getWindow().getDecorView()).getUrl().endsWith("v1.mp4"));
    }

    @Test
    public void aLikeCountsUpAndIsSent() throws Exception {
        ActivityDouyinPager2 screen = open();
        assertTrue(waitFor(10, () -> shows(screen, "@Chen Jie")));

        screen.findViewById(R.id.star_button).performClick();

        // Checked right after the click, without waiting: the stubbed 4 has become 5.
        assertTrue(shows(screen, "5"));
        assertTrue(waitFor(10, () -> sent("/lecture/addUserLike") != null));
        assertEquals("v1", sent("/lecture/addUserLike").fields.get("id"));
        assertEquals("1", sent("/lecture/addUserLike").fields.get("likeFlag"));
    }

    @Test
    public void followingTheAuthorIsSent() throws Exception {
        ActivityDouyinPager2 screen = open();
        assertTrue(waitFor(10, () -> shows(screen, "@Chen Jie")));

        screen.findViewById(R.id.focus_tv).performClick();

        assertTrue(waitFor(10, () -> sent("dollyin/api/lecture/addLecturerFans") != null));
        // The follow is sent for the video's lecturer id l9, in the lecrId field.
        assertEquals("l9", sent("/lecture/addLecturerFans").fields.get("lecrId"));
    }

    @Test
    public void theCommentsOfTheVideoOpenInTheCommentPanel() throws Exception {
        answer("dollyin/api/lecture/getCommentListNew", "{\"code\":102,\"dataObject\":{\"additionalList\":[],\"list\":[{\"commId\":\"m1\",\"nickName\":\"Sun Li\","
                + "\"cont\":\"Very handy\",\"createTimeMilli\":\"1765800000000\",\"likeNum\":\"0\"}]}}");
        ActivityDouyinPager2 screen = open();
        assertTrue(waitFor(10, () -> shows(screen, "@Chen Jie")));

        screen.findViewById(R.id.comments_bt).performClick();

        assertTrue(waitFor(10, () -> sent("/lecture/getCommentListNew") != null));
        assertEquals("v1", sent("/lecture/getCommentListNew").fields.get("contId"));
        // The comment panel is a dialog fragment added under the tag Dialog, and its text lives in
        // the dialog's own window rather than the activity's, so holds searches that window.
        DialogFragment panel = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertTrue(waitFor(10, () -> holds(panel.getDialog().getWindow().getDecorView(), "Very handy")));
    }

    /**
     * Depth-first search for a TextView whose text contains the string; a ViewGroup matches if any
     * of its children does.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Returns the first VideoView found depth-first, or null if the tree has none.
     */
    private static VideoView<?> player(View v) {
        if (v instanceof VideoView) return (VideoView<?>) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            VideoView<?> f = player(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }
}
