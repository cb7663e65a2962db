/*
 * Builds ActivityCollect with one collected item answered by getFavoriteList, waits for its title,
 * and checks that the request asked for page 1. Clicking the item's collect_rel must then start
 * ActivityDynamicArticleBack, with the item's targetId passed as articleId.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My collections (the "my" tab): the collected items, an article opens. */
public class ActivityCollectTest extends ScreenTest {

    @Test
    public void listsTheCollectionsAndOpensAnArticle() throws Exception {
        // The single row uses targetType 5, and the click below expects it to open an article
        // screen.
        answer("shopguide/api/game/getFavoriteList", "{\"code\":102,\"dataObject\":[{\"favoriteId\":\"1\",\"favoritePic\":\"\","
                + "\"favoriteTitle\":\"Window rules\",\"targetId\":\"a55\",\"targetIntro\":\"\",\"targetType\":\"5\",\"createTime\":1765843200000}]}");
        ActivityCollect screen = Robolectric.buildActivity(ActivityCollect.class, new Intent(app, ActivityCollect.class)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Window rules")));
        assertEquals("1", sent("/game/getFavoriteList").fields.get("page"));
        // findViewById returns the first collect_rel in the tree, which is the single row's.
        screen.findViewById(R.id.collect_rel).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDynamicArticleBack.class.getName(), next.getComponent().getClassName());
        // The article screen receives targetId a55, not favoriteId 1.
        assertEquals("a55", next.getStringExtra("articleId"));
    }
}
