/*
 * Tests the forum post list by answering the interaction types and one page holding one post. It
 * then opens ActivityForumList with a name extra, as the home module does. openWithPost takes the
 * post's imgs array as raw JSON, so each test picks the pictures; it returns once the post text
 * shows. One test taps a picture and reads the viewer's intent. The other checks the list request
 * and that no tag mark shows.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.showphoto.ActivityShowLabelList;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The forum's post list, opened from a home module of type 11 (ViewUtile.getModleView). */
public class ActivityForumListTest extends ScreenTest {

    /** Answers the list with one post holding imgs, and opens the screen as the home module does. */
    private ActivityForumList openWithPost(String imgs) throws Exception {
        answer("shopguide/api/bbs/getUserInteractiontype", "{\"code\":102,\"dataObject\":[{\"name\":\"All\",\"type\":0}]}");
        answer("shopguide/api/v2/bbs/getBbsForumListAndTag", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\","
                + "\"activityDescription\":\"New autumn window\",\"showName\":\"Mei\",\"createDate\":{\"time\":1700000000000},"
                + "\"topics\":[],\"bbsFavourList\":[],\"bbsTopicReply\":[],\"imgs\":" + imgs + "}]}");
        Intent intent = new Intent(app, ActivityForumList.class).putExtra("name", "Forum");
        ActivityForumList screen = Robolectric.buildActivity(ActivityForumList.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "New autumn window")));
        return screen;
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnTheSecondPictureOpensTheViewerAtIt() throws Exception {
        // Two pictures are given, so img_1 is the second one.
        ActivityForumList screen = openWithPost("[{\"imgUrl\":\"a.png\",\"tags\":[]},{\"imgUrl\":\"b.png\",\"tags\":[]}]");

        tap(screen, screen.findViewById(R.id.img_1));
        Intent viewer = started(5, screen, ActivityShowLabelList.class);
        assertNotNull(viewer);
        // -1 is only the fallback, so a missing position extra fails the check.
        assertEquals(1, viewer.getIntExtra("position", -1));
        // The viewer receives the whole picture list, not just the tapped picture, with b.png at
        // the index passed as position.
        assertEquals("b.png", ((List<LablesImgInfo>) viewer.getSerializableExtra("lables")).get(1).getUrl());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void listsTheFirstPageOfPostsAndAPostWithNoPicturesShowsNoTagMark() throws Exception {
        ActivityForumList screen = openWithPost("[]");

        assertTrue(shows(screen, "Mei"));
        StubServer.Request r = sent("/v2/bbs/getBbsForumListAndTag");
        // The first load asks for page 1 and sends the session's authorization value.
        assertEquals("1", r.fields.get("page"));
        assertEquals("tok-1", r.authorization);
        // With an empty imgs array, none of the ten tag marks (text_ and text_0 to text_8) may be
        // shown.
        for (int mark : new int[] {R.id.text_, R.id.text_0, R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4,
                R.id.text_5, R.id.text_6, R.id.text_7, R.id.text_8}) {
            assertFalse(screen.findViewById(mark).isShown());
        }
    }
}
