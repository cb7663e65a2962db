/*
 * Drives the post detail screen against canned server answers. open() answers the post, its
 * comments and its likes, then starts ActivityForumDetail with a FourmInfo that holds only the
 * activity id. It waits until the post text shows and the list holds three items. Each test then
 * acts on the opened screen: liking, commenting, tapping a shared article, comparing the header
 * picture with the forum list's, and placing the keyboard overlay. Requests the screen sent are
 * read back with sent(), so the tests check both what is shown and the fields posted.
 */
package com.midebex.cjdg.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.showphoto.ActivityShowImgListTest;
import com.midebex.cjdg.util.utilmanager.BitmapManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A post's detail: the post, its comments, a like and a new comment (opened from a row of the forum list). */
public class ActivityForumDetailTest extends ScreenTest {

    /** Opens the post's detail; more holds further members of the post as the server sends it, each after a comma. */
    private ActivityForumDetail open(String more) throws Exception {
        // more is spliced in just before the closing braces of dataObject, so it must begin with a
        // comma, or the JSON breaks.
        answer("shopguide/api/v2/bbs/getBbsTopicInfoAndTag", "{\"code\":102,\"dataObject\":{\"activityId\":\"a1\","
                + "\"activityDescription\":\"Window of the week\",\"showName\":\"Mei\",\"createUser\":\"9\",\"num\":1,"
                + "\"createDate\":{\"time\":1700000000000},\"topics\":[],\"imgs\":[]" + more + "}}");
        answer("shopguide/api/bbs/getChildBbsForumList", "{\"code\":102,\"dataObject\":[{\"topicId\":\"c1\",\"activitId\":\"a1\","
                + "\"showName\":\"Bo\",\"context\":\"Lovely colours\",\"createTime\":{\"time\":1700000000000},\"replyList\":[]}]}");
        answer("shopguide/api/bbs/getFavourList", "{\"code\":102,\"dataObject\":[{\"createUser\":\"8\",\"favourRelId\":\"a1\","
                + "\"showName\":\"Lin\"}]}");
        FourmInfo post = new FourmInfo();
        post.setActivityId("a1");
        Intent intent = new Intent(app, ActivityForumDetail.class).putExtra("info", post);
        ActivityForumDetail screen = Robolectric.buildActivity(ActivityForumDetail.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyc_view);
        // The count of three items is what this screen builds from the post and one comment.
        // sendsAComment's count of four rests on it.
        assertTrue(waitFor(15, () -> shows(screen, "Window of the week") && list.getAdapter().getItemCount() == 3));
        // A RecyclerView binds only the rows it lays out, so scrolling to the last item makes it
        // bind the comment row.
        list.scrollToPosition(2);
        assertTrue(waitFor(5, () -> shows(screen, "Lovely colours")));
        assertEquals("1", sent("/bbs/getChildBbsForumList").fields.get("page"));
        // The likes request may arrive after the visible content, so open() waits for it before
        // returning.
        assertTrue(waitFor(10, () -> sent("/bbs/getFavourList") != null));
        return screen;
    }

    @Test
    public void showsThePostWithItsCommentsAndLikesIt() throws Exception {
        ActivityForumDetail screen = open("");
        answer("shopguide/api/bbs/addOrDelBbsFavour", "{\"code\":102}");
        // like_bt acts on the post loaded by open(); the like request must name that post's id as
        // favourRelId.
        screen.findViewById(R.id.like_bt).performClick();
        assertTrue(waitFor(10, () -> sent("/bbs/addOrDelBbsFavour") != null));
        StubServer.Request r = sent("/bbs/addOrDelBbsFavour");
        assertEquals("1", r.fields.get("editType"));
        assertEquals("a1", r.fields.get("favourRelId"));
    }

    /**
     * No answer is registered for the post request here, so the screen has no post loaded when
     * like is tapped.
     */
    @Test
    public void aLikeWhenNoPostCameBackSendsNothing() throws Exception {
        FourmInfo post = new FourmInfo();
        post.setActivityId("a1");
        Intent intent = new Intent(app, ActivityForumDetail.class).putExtra("info", post);
        ActivityForumDetail screen = Robolectric.buildActivity(ActivityForumDetail.class, intent).setup().get();
        // Waiting for the post request ensures the screen's load has at least started before the
        // tap.
        assertTrue(waitFor(10, () -> sent("/bbs/getBbsTopicInfoAndTag") != null));

        screen.findViewById(R.id.like_bt).performClick();
        assertNull(sent("/bbs/addOrDelBbsFavour"));
    }

    @Test
    public void sendsAComment() throws Exception {
        ActivityForumDetail screen = open("");
        answer("shopguide/api/bbs/addChildBbsForum", "{\"code\":102,\"dataObject\":{\"context\":\"Agreed\",\"activityId\":\"a1\","
                + "\"topicId\":\"c2\",\"pubTime\":{\"time\":1700000000000}}}");
        screen.ed_content.setText("Agreed");
        screen.findViewById(R.id.send_bt).performClick();
        RecyclerView list = screen.findViewById(R.id.recyc_view);
        // The new comment joins the list without a reload, making four items, and the input box is
        // emptied once the reply is handled.
        assertTrue(waitFor(10, () -> list.getAdapter().getItemCount() == 4 && screen.ed_content.getText().length() == 0));
        list.scrollToPosition(3);
        assertTrue(waitFor(5, () -> shows(screen, "Agreed")));
        // The comment request must carry the post's id and the typed text.
        assertEquals("a1", sent("/bbs/addChildBbsForum").fields.get("activityId"));
        assertEquals("Agreed", sent("/bbs/addChildBbsForum").fields.get("context"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aSharedArticleShowsItsTitleAndATapOpensIt() throws Exception {
        // The share member carries shareType 0. Its relationId a7 is expected to reach the article
        // screen as articleId.
        ActivityForumDetail screen = open(",\"share\":{\"shareType\":\"0\",\"relationId\":\"a7\",\"title\":\"Denim care course\"}");
        TextView title = textView(screen.getWindow().getDecorView(), "Denim care course");
        assertTrue(title != null && onScreen(title));

        tap(screen, title);
        // started() waits up to five seconds for an intent for ActivityDynamicArticleBack and
        // returns it.
        Intent article = started(5, screen, ActivityDynamicArticleBack.class);
        assertNotNull(article);
        assertEquals("a7", article.getStringExtra("articleId"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theHeaderIsAsWideAsTheListAndItsSinglePictureAsInTheForumList() throws Exception {
        // picture() writes a 300 by 200 image under the test folder and returns a URL on the stub
        // server's port. Both screens therefore load the same real image of known size.
        String imgs = ",\"imgs\":[{\"imgUrl\":\"" + ActivityShowImgListTest.picture(data.getRoot(), server.port(), "a.png", 300, 200)
                + "\",\"tags\":[]}]";
        answer("shopguide/api/bbs/getUserInteractiontype", "{\"code\":102,\"dataObject\":[{\"name\":\"All\",\"type\":0}]}");
        answer("shopguide/api/v2/bbs/getBbsForumListAndTag", "{\"code\":102,\"dataObject\":[{\"activityId\":\"a1\",\"showName\":\"Mei\","
                + "\"createDate\":{\"time\":1700000000000},\"topics\":[],\"bbsFavourList\":[],\"bbsTopicReply\":[]" + imgs + "}]}");
        ActivityForumList forum = Robolectric.buildActivity(ActivityForumList.class,
                new Intent(app, ActivityForumList.class).putExtra("name", "Forum")).setup().get();
        // The forum list's single_img gets a height only once it has been laid out, so the wait
        // covers that load.
        assertTrue(waitFor(15, () -> forum.findViewById(R.id.single_img) != null && forum.findViewById(R.id.single_img).getHeight() > 0));
        // the list's fitted picture leaves the shared default options, that every later plain load applies, as they were
        assertTrue(BitmapManager.getOptions().getTransformations().isEmpty());

        ActivityForumDetail screen = open(imgs);   // this "imgs", given after open's empty one, replaces it
        RecyclerView list = screen.findViewById(R.id.recyc_view);
        list.scrollToPosition(0);
        View picture = screen.findViewById(R.id.single_img);
        assertTrue(waitFor(10, () -> picture.getHeight() > 0));
        // Child 0, after scrolling to the top, is the header item; it must span the list's full
        // width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        // Given the same 300 by 200 picture, the detail's single picture must match the forum
        // list's width.
        assertEquals(forum.findViewById(R.id.single_img).getWidth(), picture.getWidth());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theKeyboardOverlayCoversTheCommentsAndNotTheCommentBar() throws Exception {
        ActivityForumDetail screen = open("");
        View overlay = screen.findViewById(R.id.black_view);
        // The overlay starts hidden while no keyboard is up.
        assertFalse(overlay.isShown());

        overlay.setVisibility(View.VISIBLE);   // as onKeyboardShow does
        // The overlay must lie inside the comment list's bounds, which leaves the input box and
        // send button uncovered below it.
        assertTrue(waitFor(5, () -> liesInside(screen.findViewById(R.id.recyc_view), overlay)));
        assertTrue(liesAbove(overlay, screen.ed_content) && liesAbove(overlay, screen.findViewById(R.id.send_bt)));
    }
}
