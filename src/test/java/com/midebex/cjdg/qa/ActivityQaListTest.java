/*
 * Checks the question list screen against canned question replies. One test reads the first-page
 * request. Another sets an app id so the unread-count reply can be served, checks that the message
 * bar sits in the list above the first question, and taps it to open the message screen. Two more
 * use openWithAQuestionAndAPlainOne to put a special question beside a plain one and check its
 * picture grid or its product link. The app id lives on the shared user and is reset to null after
 * each test, so later tests don't inherit it.
 */
package com.midebex.cjdg.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.product.ActivityProductDetail;
import com.midebex.cjdg.showphoto.ActivityShowImgList;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The question list, opened from a home module of type 4 (ViewUtile.getModleView). */
public class ActivityQaListTest extends ScreenTest {

    @Test
    public void listsTheQuestions() throws Exception {
        answer("shopguide/api/bbs/queryQuestionListByTagsNew", "{\"code\":102,\"dataObject\":[{\"QId\":\"q1\","
                + "\"QTitle\":\"Folding jeans\",\"QContext\":\"How to fold jeans?\",\"showName\":\"Ann Lee\",\"goldSet\":3,"
                + "\"createTime\":{\"time\":1700000000000},\"bbsTagTypes\":[],\"answerList\":[]}]}");
        Intent intent = new Intent(app, ActivityQaList.class).putExtra("name", "Q&A");
        ActivityQaList screen = Robolectric.buildActivity(ActivityQaList.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Ann Lee")));
        // The first load is expected to ask for page 1 with 10 rows.
        StubServer.Request r = sent("/bbs/queryQuestionListByTagsNew");
        assertEquals("1", r.fields.get("page"));
        assertEquals("10", r.fields.get("rows"));
    }

    /**
     * Runs after every test; only the unread-message test sets an app id, and this reset keeps it
     * from reaching the other tests.
     */
    @After
    public void clearAppId() {
        UserManager.getUser().setAppId(null);
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void theUnreadMessagesLieAboveTheQuestionsOnAPhoneAndOpenThem() throws Exception {
        UserManager.getUser().setAppId("3");
        // The reply is registered at a path that contains the app id 3 set just above.
        answer("shopguide/api/3/7/msg/5/unRead/count", "{\"code\":102,\"dataObject\":{\"count\":3}}");
        answer("shopguide/api/bbs/queryQuestionListByTagsNew", "{\"code\":102,\"dataObject\":[{\"QId\":\"q1\",\"QTitle\":\"Folding jeans\","
                + "\"showName\":\"Ann Lee\",\"createTime\":{\"time\":1700000000000},\"bbsTagTypes\":[],\"answerList\":[]}]}");
        ActivityQaList screen = Robolectric.buildActivity(ActivityQaList.class, new Intent(app, ActivityQaList.class)).setup().get();
        // The banner text is matched as "You have3", with the count joined to the words and no
        // space between them.
        assertTrue(waitFor(15, () -> shows(screen, "Ann Lee") && shows(screen, "You have3")));

        View messages = screen.findViewById(R.id.new_message_layout);
        RecyclerView list = screen.findViewById(R.id.list_view);
        // Child 1 is taken as the first question, which puts the message bar before it; the
        // assertion below confirms the name.
        View question = list.getChildAt(1);
        // Window coordinates of the list, the bar and the question row; index 1 of each array is
        // the y position.
        int[] top = new int[2], at = new int[2], row = new int[2];
        list.getLocationInWindow(top);
        messages.getLocationInWindow(at);
        question.getLocationInWindow(row);
        assertTrue(shows(question, "Ann Lee"));
        // Holds only if the bar has height, starts at or below the list's top and ends at or above
        // the question's top; for example, with the list top at 100, a bar at 100 with height 60
        // passes against a row at 160 and fails against one at 150.
        assertTrue(messages.getHeight() > 0 && at[1] >= top[1] && at[1] + messages.getHeight() <= row[1]);

        tap(screen, messages);
        assertEquals(ActivityNewMessage.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aQuestionsTwoPicturesLieInItsGridAndTheSecondOpensAtItself() throws Exception {
        // The content carries text and two file names after a [#] marker, with attachmentType 0;
        // the test expects the text to show and two picture cells, img_0 and img_1, inside the
        // grid.
        ActivityQaList screen = openWithAQuestionAndAPlainOne("\"QContext\":\"Which tag is right[#]a.png,b.png\",\"attachmentType\":\"0\"");
        assertTrue(waitFor(15, () -> shows(screen, "Which tag is right")));

        // The parent of the content text view is taken as the question's row, so the grid and
        // cells are searched only within it.
        View question = (View) textView(screen.getWindow().getDecorView(), "Which tag is right").getParent();
        View grid = question.findViewById(R.id.gridview), second = question.findViewById(R.id.img_1);
        assertTrue(liesInside(question.findViewById(R.id.img_0), grid) && liesInside(second, grid));

        // Tapping the second picture must open the viewer at position 1, that is at the picture
        // tapped, not at the first.
        tap(screen, second);
        Intent viewer = started(5, screen, ActivityShowImgList.class);
        assertNotNull(viewer);
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void aTapOnAProductsNameOpensItAndAQuestionWithNoProductShowsNone() throws Exception {
        // The product fields come from fabGoodsInfo; only fabId is checked on the product screen
        // that opens.
        ActivityQaList screen = openWithAQuestionAndAPlainOne("\"QContext\":\"Does it shrink?\","
                + "\"fabGoodsInfo\":{\"goodsName\":\"Slim jeans\",\"goodsCode\":\"SJ1\",\"fabId\":\"f5\"}");
        assertTrue(waitFor(15, () -> shows(screen, "Slim jeans")));
        // Bo Chen's plain question has no product, so its product name view must not be shown.
        View plain = (View) textView(screen.getWindow().getDecorView(), "How to fold jeans?").getParent();
        assertFalse(plain.findViewById(R.id.product_name).isShown());

        tap(screen, textView(screen.getWindow().getDecorView(), "Slim jeans"));
        Intent product = started(5, screen, ActivityProductDetail.class);
        assertNotNull(product);
        assertEquals("f5", product.getStringExtra("fabId"));
    }

    /** The list with Ann Lee's question (its content fields given) and Bo Chen's plain one, both shown. */
    private ActivityQaList openWithAQuestionAndAPlainOne(String first) throws Exception {
        // first is spliced in right after q1's QId, so it must be one or more complete JSON fields
        // with no leading or trailing comma; for example, "\"QContext\":\"Does it shrink?\""
        // yields a valid object.
        answer("shopguide/api/bbs/queryQuestionListByTagsNew", "{\"code\":102,\"dataObject\":[{\"QId\":\"q1\"," + first
                + ",\"showName\":\"Ann Lee\",\"createTime\":{\"time\":1700000000000},\"bbsTagTypes\":[],\"answerList\":[]},{\"QId\":\"q2\","
                + "\"QContext\":\"How to fold jeans?\",\"showName\":\"Bo Chen\",\"createTime\":{\"time\":1700000000000},"
                + "\"bbsTagTypes\":[],\"answerList\":[]}]}");
        ActivityQaList screen = Robolectric.buildActivity(ActivityQaList.class, new Intent(app, ActivityQaList.class)).setup().get();
        // Waiting for the plain question means both rows are bound before the caller starts its
        // own wait.
        assertTrue(waitFor(15, () -> shows(screen, "Bo Chen")));
        return screen;
    }
}
