package com.midebex.cjdg.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** An article's details (from the forum/search lists: name, articleId): the article shows and its browse record is saved and counted. */
public class ActivityDynamicArticleBackTest extends ScreenTest {

    @Test
    public void showsTheArticleAndItsBrowseCount() throws Exception {
        answer("shopguide/api/contmgn/getArticleById", "{\"code\":102,\"dataObject\":{\"articleId\":\"a7\",\"authorName\":\"Wang Fang\","
                + "\"comments\":0,\"cont\":\"<p>Keep it tidy</p>\",\"formatCreateTime\":\"2026-12-01\",\"intro\":\"\",\"pic\":\"\","
                + "\"title\":\"Window display rules\",\"praiseNum\":0,\"contentType\":1,\"materialUrl\":\"\",\"videoUrl\":\"\",\"shareFlag\":0,"
                + "\"isPraise\":0,\"shareUrl\":\"\",\"materialId\":\"\",\"favoriteNum\":0}}");
        answer("shopguide/api/contmgn/findBrowsRecordAndSave", "{\"code\":102,\"dataObject\":{\"browsNum\":\"41\"}}");
        Intent intent = new Intent(app, ActivityDynamicArticleBack.class).putExtra("name", "Article").putExtra("articleId", "a7");
        ActivityDynamicArticleBack screen = Robolectric.buildActivity(ActivityDynamicArticleBack.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window display rules") && shows(screen, "41")));
        StubServer.Request r = sent("/contmgn/findBrowsRecordAndSave");
        assertEquals("a7", r.fields.get("targetId"));
        assertEquals("1", r.fields.get("type"));
    }
}
