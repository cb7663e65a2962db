/*
 * Builds ActivityVideoDetail on a phone-sized configuration, with a NewVideoDataBean passed as the
 * videoBean extra, and answers the video, its comments and its like users. Once the title and the
 * comment show, it compares window positions: the title must sit inside the comment list, above
 * the first comment row. Tapping the like button must then open ActivityVideoLike with the video's
 * hotId.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.NewVideoDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A hot video's details, opened from the home page's hot videos (MainVideoListAdapter: "videoBean"). */
public class ActivityVideoDetailTest extends ScreenTest {

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theVideoAndItsLikesLieAboveTheCommentsOnAPhone() throws Exception {
        answer("shopguide/api/hotvideo/getvideo", "{\"code\":102,\"dataObject\":{\"hotId\":\"v1\",\"hotTitle\":\"Folding shirts\","
                + "\"nickName\":\"Mei\",\"likeNum\":\"1\",\"clickNum\":\"4\",\"isShare\":\"0\",\"userLike\":\"0\",\"tags\":[]}}");
        answer("shopguide/api/hotvideo/getcomment", "{\"code\":102,\"dataObject\":{\"rows\":[{\"cont\":\"Very useful\",\"nickName\":\"Bo\","
                + "\"commentTime\":{\"time\":1765843200000}}],\"page\":{\"totalRows\":1}}}");
        answer("shopguide/api/hotvideo/getlikeusers", "{\"code\":102,\"dataObject\":[]}");
        // The bean is parsed with Gson, so only hotId and the video url are set.
        NewVideoDataBean bean = new Gson().fromJson("{\"hotId\":\"v1\",\"sysVideo\":{\"videoUrl\":\"v1.mp4\"}}", NewVideoDataBean.class);
        ActivityVideoDetail screen = Robolectric.buildActivity(ActivityVideoDetail.class,
                new Intent(app, ActivityVideoDetail.class).putExtra("videoBean", bean)).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Folding shirts") && shows(screen, "Very useful")));

        // The test takes child 1 as the first comment row. The asserts below place the title
        // between the list's top and this row.
        View comment = screen.comment_list_view.getChildAt(1);
        // getLocationInWindow fills each array with x at index 0 and y at index 1; only y is
        // compared.
        int[] list = new int[2], title = new int[2], at = new int[2];
        screen.comment_list_view.getLocationInWindow(list);
        screen.head_video_title.getLocationInWindow(title);
        comment.getLocationInWindow(at);
        assertTrue(shows(comment, "Very useful") && screen.video.getHeight() > 0);
        // For example, a list at y 100, a title at y 300 with height 40, and a comment at y 400
        // pass, because 300 >= 100 and 340 <= 400.
        assertTrue(screen.head_video_title.getHeight() > 0 && title[1] >= list[1] && title[1] + screen.head_video_title.getHeight() <= at[1]);

        tap(screen, screen.head_like_btn);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityVideoLike.class.getName(), next.getComponent().getClassName());
        // The extra key is hotid in lower case, holding v1 from the bean.
        assertEquals("v1", next.getStringExtra("hotid"));
    }
}
