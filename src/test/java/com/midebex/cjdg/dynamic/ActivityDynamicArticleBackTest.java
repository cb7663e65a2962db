/*
 * Opens an article's detail screen with stubbed article and browse-record answers. It checks that
 * the browse record is saved against the article id with type 1. On a phone screen, it checks the
 * layout: the article heading sits at the top of the recycler view, the counters are visible, and
 * the first comment lies below the comment count and inside the window.
 */
package com.midebex.cjdg.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** An article's details (from the forum/search lists: name, articleId): the article shows and its browse record is saved and counted. */
public class ActivityDynamicArticleBackTest extends ScreenTest {

    /**
     * Shared opener that stubs the article and browse count, then waits for both the title and the
     * count 41 to show.
     */
    private ActivityDynamicArticleBack open() throws Exception {
        answer("shopguide/api/contmgn/getArticleById", "{\"code\":102,\"dataObject\":{\"articleId\":\"a7\",\"authorName\":\"Wang Fang\","
                + "\"comments\":0,\"cont\":\"<p>Keep it tidy</p>\",\"formatCreateTime\":\"2026-12-01\",\"intro\":\"\",\"pic\":\"\","
                + "\"title\":\"Window display rules\",\"praiseNum\":0,\"contentType\":1,\"materialUrl\":\"\",\"videoUrl\":\"\",\"shareFlag\":0,"
                + "\"isPraise\":0,\"shareUrl\":\"\",\"materialId\":\"\",\"favoriteNum\":0}}");
        // The browse count arrives as the string "41", and the screen is expected to display it as
        // given.
        answer("shopguide/api/contmgn/findBrowsRecordAndSave", "{\"code\":102,\"dataObject\":{\"browsNum\":\"41\"}}");
        Intent intent = new Intent(app, ActivityDynamicArticleBack.class).putExtra("name", "Article").putExtra("articleId", "a7");
        ActivityDynamicArticleBack screen = Robolectric.buildActivity(ActivityDynamicArticleBack.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window display rules") && shows(screen, "41")));
        return screen;
    }

    @Test
    public void showsTheArticleAndItsBrowseCount() throws Exception {
        open();
        StubServer.Request r = sent("/contmgn/findBrowsRecordAndSave");
        assertEquals("a7", r.fields.get("targetId"));
        assertEquals("1", r.fields.get("type"));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void laysOutTheArticleAboveItsCommentsInTheListOnAPhone() throws Exception {
        // Unlike the other answers, the comment list is a bare JSON array with no code or
        // dataObject wrapper.
        answer("shopguide/api/contmgn/getCommentListByArticleId", "[{\"commonId\":\"c1\",\"cont\":\"Nice and clear\","
                + "\"showName\":\"Li\",\"userId\":\"8\",\"commentTime\":{\"time\":1700000000000}}]");
        ActivityDynamicArticleBack screen = open();
        assertTrue(waitFor(10, () -> shows(screen.recyclerview, "Nice and clear")));
        // Child 0 of the list holds the article itself, so the first comment is child 1.
        View comment = screen.recyclerview.getChildAt(1);
        int[] list = new int[2], title = new int[2], count = new int[2], commentAt = new int[2];
        screen.recyclerview.getLocationInWindow(list);
        screen.article_title.getLocationInWindow(title);
        screen.commen_num.getLocationInWindow(count);
        comment.getLocationInWindow(commentAt);
        // list[1] <= title[1] means the title starts no higher than the list's top, so the title
        // is drawn inside the list, above the comments.
        assertTrue(shows(comment, "Nice and clear") && list[1] <= title[1] && screen.read_num.isShown() && screen.commen_num.getHeight() > 0);
        // The comment's top must be at or below the count's bottom, and its bottom must be within
        // 1280 pixels of the window's top.
        assertTrue(count[1] + screen.commen_num.getHeight() <= commentAt[1] && commentAt[1] + comment.getHeight() <= 1280);
    }
}
