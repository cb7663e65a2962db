/*
 * Builds FragmentActArticles with act_id 3 and name "News". The column-list answer holds one
 * column, id 31 named Stories, which becomes a tab. The screen then requests that column's
 * articles and shows the one returned. The test follows the ids through both requests: act_id goes
 * out as modelId, and articleColumnId goes out as columnId.
 */
package com.midebex.cjdg.opensthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The course news module (main/Fragment_main: act_id, name): its columns become tabs and the first column lists its articles. */
public class FragmentActArticlesTest extends ScreenTest {

    @Test
    public void theFirstColumnListsItsArticles() throws Exception {
        // One column, id 31, named Stories.
        answer("shopguide/api/contmgn/getNewColumnList", "{\"code\":102,\"dataObject\":[{\"articleColumnId\":31,\"articleName\":\"Stories\","
                + "\"isOrRead\":\"0\"}]}");
        answer("shopguide/api/contmgn/getNewArticleListByColumnId", "{\"code\":102,\"dataObject\":[{\"articleId\":55,\"title\":\"Greeting customers\","
                + "\"intro\":\"Five steps\",\"pic\":\"\",\"authorName\":\"Wang Fang\",\"comments\":3,\"praiseNum\":0,\"commonNum\":4.0,"
                + "\"formatCreateTime\":\"2026-12-01\",\"videoUrl\":\"\",\"materialUrl\":\"\",\"contentType\":1,\"shareFlag\":\"0\",\"isRead\":0,\"isPraise\":0}]}");
        // act_id is an int extra, yet it goes out as the string "3" in modelId.
        Intent intent = new Intent(app, FragmentActArticles.class).putExtra("act_id", 3).putExtra("name", "News");
        FragmentActArticles screen = Robolectric.buildActivity(FragmentActArticles.class, intent).setup().get();

        // Both texts are checked in one wait, because the articles are requested only after the
        // column list arrives.
        assertTrue(waitFor(15, () -> shows(screen, "Stories") && shows(screen, "Greeting customers")));
        assertEquals("3", sent("/contmgn/getNewColumnList").fields.get("modelId"));
        // The first column's articleColumnId 31 becomes the columnId of the article request.
        assertEquals("31", sent("/contmgn/getNewArticleListByColumnId").fields.get("columnId"));
    }
}
