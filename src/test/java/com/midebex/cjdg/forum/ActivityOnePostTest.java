/*
 * Opens ActivityOnePost with a poster's id, picture and name, and answers that poster's post list
 * with one post. On a phone screen it then checks that the head picture shows inside
 * toolbar_layout and lies above the first post's text.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A poster's posts, opened from ActivityUserInfo's Forum row with the poster's "sysUserId", "headIcon" and "name". */
public class ActivityOnePostTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void thePostersHeaderWithTheirPictureLiesAboveTheirFirstPost() throws Exception {
        answer("shopguide/api/v2/bbs/getUserBbsForumListAndTag", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\","
                + "\"activityDescription\":\"New autumn window\",\"showName\":\"Qi\",\"createDate\":{\"time\":1700000000000},"
                + "\"topics\":[],\"bbsFavourList\":[],\"bbsTopicReply\":[],\"imgs\":[]}]}");
        Intent intent = new Intent(app, ActivityOnePost.class).putExtra("sysUserId", "9").putExtra("headIcon", "h.png")
                .putExtra("name", "Qi");
        ActivityOnePost screen = Robolectric.buildActivity(ActivityOnePost.class, intent).setup().get();
        // Layout is checked only after the post text shows, once the list answer has been handled.
        assertTrue(waitFor(15, () -> shows(screen, "New autumn window")));

        View picture = screen.findViewById(R.id.head_icon_info);
        assertTrue(onScreen(picture) && liesInside(picture, screen.findViewById(R.id.toolbar_layout)));
        // The post text is looked up inside post_list only, so the picture is compared with the
        // list row and not with any other view showing the same text.
        assertTrue(liesAbove(picture, textView(screen.findViewById(R.id.post_list), "New autumn window")));
    }
}
