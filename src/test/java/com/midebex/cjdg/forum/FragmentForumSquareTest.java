/*
 * Reaches the forum square by opening ActivityForumList and clicking the first entry of the type
 * bar inside data_type_select, after answering the interaction types and the square's three
 * requests. The first test shows the square twice, in separate screens, and counts the requests
 * for the topic picture, expecting one per showing. The second answers two square pictures, the
 * first without tags. It checks that tapping the tagged one opens the viewer at index 0 with that
 * picture.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The forum square, shown by the forum screen's "广场" entry of its post-type bar. */
public class FragmentForumSquareTest extends ScreenTest {

    @Test
    public void showsTheRecommendedTopicsAndAsksForThePictures() throws Exception {
        // A 40 by 30 picture served by the stub server, so every load of it is a request the test
        // can count.
        String tea = ActivityShowImgListTest.picture(data.getRoot(), server.port(), "tea.png", 40, 30);
        answer("shopguide/api/bbs/getUserInteractiontype", "{\"code\":102,\"dataObject\":[{\"name\":\"All\",\"type\":0}]}");
        answer("shopguide/api/app/bbs/topic/square/getEntTopics", "{\"code\":102,\"dataObject\":[{\"topicId\":\"t1\","
                + "\"topicName\":\"Tea\",\"introduction\":\"Brewing\",\"pic\":\"" + tea + "\"}]}");
        answer("shopguide/api/app/bbs/topic/square/getHotAll", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/app/bbs/activity/img/square/getImgs", "{\"code\":102,\"dataObject\":[]}");
        // Each pass builds a new screen, while the server's request log keeps growing, which is
        // why the picture count is cumulative.
        for (int shown = 1; shown <= 2; shown++) {
            Intent intent = new Intent(app, ActivityForumList.class).putExtra("name", "Forum");
            ActivityForumList screen = Robolectric.buildActivity(ActivityForumList.class, intent).setup().get();
            assertTrue(waitFor(15, () -> shows(screen, "广场")));
            // The bar is the first child of the first child of data_type_select; the click goes to
            // its child 0.
            ViewGroup bar = (ViewGroup) ((ViewGroup) screen.data_type_select.getChildAt(0)).getChildAt(0);
            bar.getChildAt(0).performClick();

            assertTrue(waitFor(15, () -> shows(screen, "#Tea#")));
            // The loop counter is copied into a local that never changes, so the lambda below can
            // read it.
            int times = shown;
            // the topic pictures load without cache: each showing asks the server for the picture
            assertTrue(waitFor(15, () -> server.requests().stream().filter(r -> r.path.endsWith("/tea.png")).count() == times));
        }
        // After both showings, the square's pictures were asked for page 1 in rows of 10.
        assertEquals("1", sent("/square/getImgs").fields.get("page"));
        assertEquals("10", sent("/square/getImgs").fields.get("rows"));
    }

    @Test
    public void aTappedPictureOpensInTheViewerAtItselfWhenAnEarlierOneHasNoLabel() throws Exception {
        String plain = ActivityShowImgListTest.picture(data.getRoot(), server.port(), "plain.png", 40, 30);
        String denim = ActivityShowImgListTest.picture(data.getRoot(), server.port(), "denim.png", 40, 30);
        answer("shopguide/api/bbs/getUserInteractiontype", "{\"code\":102,\"dataObject\":[{\"name\":\"All\",\"type\":0}]}");
        answer("shopguide/api/app/bbs/topic/square/getEntTopics", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/app/bbs/topic/square/getHotAll", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/app/bbs/activity/img/square/getImgs", "{\"code\":102,\"dataObject\":[{\"imgUrl\":\"" + plain
                + "\",\"tags\":[]},{\"imgUrl\":\"" + denim + "\",\"tags\":[{\"tagId\":\"88\",\"tagName\":\"Denim\",\"tagType\":\"0\"}]}]}");
        Intent intent = new Intent(app, ActivityForumList.class).putExtra("name", "Forum");
        ActivityForumList screen = Robolectric.buildActivity(ActivityForumList.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "广场")));
        ViewGroup bar = (ViewGroup) ((ViewGroup) screen.data_type_select.getChildAt(0)).getChildAt(0);
        bar.getChildAt(0).performClick();

        assertTrue(waitFor(15, () -> shows(screen, "#Denim#")));
        ((View) textView(screen.getWindow().getDecorView(), "#Denim#").getParent()).findViewById(R.id.topic_img).performClick();
        Intent viewer = started(5, screen, ActivityShowLabelList.class);
        assertEquals(0, viewer.getIntExtra("position", -1));
        assertEquals(denim, ((List<LablesImgInfo>) viewer.getSerializableExtra("lables")).get(0).getUrl());
    }
}
