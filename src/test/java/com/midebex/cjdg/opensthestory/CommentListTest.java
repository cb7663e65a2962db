/*
 * Opens CommentList with an article id while the server answers one comment. It waits until the
 * list adapter holds exactly one row, then checks that the id was sent as articleId.
 */
package com.midebex.cjdg.opensthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An article's comments, opened from the article (PromotionsSpecialist_activity / ArticleActivity: "id"). */
public class CommentListTest extends ScreenTest {

    @Test
    public void listsTheArticlesComments() throws Exception {
        answer("shopguide/api/contmgn/getCommentListByArticleId", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"commonId\":5,"
                + "\"userId\":8,\"cont\":\"Great window ideas\",\"commentTime\":\"2026-12-01\",\"commonStren\":\"4\","
                + "\"nickName\":\"Han Meimei\",\"headPic\":\"\",\"replyNum\":0}]}");
        // The article id is passed as the "id" extra.
        CommentList screen = Robolectric.buildActivity(CommentList.class, new Intent(app, CommentList.class).putExtra("id", "12"))
                .setup().get();

        ListView comments = screen.findViewById(R.id.listview_op_pinl);
        // The adapter count equals the single object in the answer's dataObject array.
        assertTrue(waitFor(15, () -> comments.getAdapter().getCount() == 1));
        // The "id" extra goes out as articleId.
        assertEquals("12", sent("/contmgn/getCommentListByArticleId").fields.get("articleId"));
    }
}
