/*
 * Opens the article module with module id 20 and one stubbed column holding one article. It checks
 * that the column name and the article title both show. It also checks which column id and page
 * the article request carried.
 */
package com.midebex.cjdg.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The article module: one tab a column, each listing its articles (opened from ViewUtile.getModleView). */
public class ActivityNewDymicTest extends ScreenTest {

    @Test
    public void theFirstColumnListsItsArticles() throws Exception {
        // The column id is a JSON number here, while the request field checked below is the string
        // "3".
        answer("shopguide/api/contmgn/getNewColumnList", "{\"code\":102,\"dataObject\":["
                + "{\"articleColumnId\":3,\"articleName\":\"Store news\",\"isOrRead\":\"0\"}]}");
        answer("shopguide/api/contmgn/getNewArticleListByColumnId", "{\"code\":102,\"dataObject\":["
                + "{\"articleId\":\"n1\",\"title\":\"New spring range\",\"author\":\"HQ\"}]}");
        Intent intent = new Intent(app, ActivityNewDymic.class).putExtra("moduleId", 20).putExtra("name", "News")
                .putExtra("isShowNew", "0");
        ActivityNewDymic screen = Robolectric.buildActivity(ActivityNewDymic.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Store news") && shows(screen, "New spring range")));
        // The module id extra is sent under the field name modelId.
        assertEquals("20", sent("/contmgn/getNewColumnList").fields.get("modelId"));
        StubServer.Request r = sent("/contmgn/getNewArticleListByColumnId");
        assertEquals("3", r.fields.get("columnId"));
        // The first column's articles are asked for from page 1.
        assertEquals("1", r.fields.get("page"));
    }
}
