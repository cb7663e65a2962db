/*
 * Checks that the favourites list loads its first page and that tapping an entry opens its
 * article. The primed reply holds one favourite with targetType "5" and targetId 55. The test
 * waits for the list to hold one row and checks that the request asked for page 1. It then clicks
 * the row and checks the started screen and its article_id extra.
 */
package com.midebex.cjdg.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.opensthestory.PromotionsSpecialist_activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's favourites ("我的收藏"). */
public class Collect_activityTest extends ScreenTest {

    @Test
    public void listsTheFavouritesAndOpensAnArticle() throws Exception {
        answer("shopguide/api/game/getFavoriteList", "{\"code\":102,\"dataType\":102,\"dataObject\":["
                + "{\"favoriteId\":1,\"favoriteTitle\":\"Greeting customers\",\"targetId\":55,\"targetIntro\":\"Five steps\","
                + "\"targetType\":\"5\",\"favoritePic\":\"\"}]}");
        Collect_activity screen = Robolectric.buildActivity(Collect_activity.class).setup().get();

        ListView list = screen.findViewById(R.id.lisy_collect);
        assertTrue(waitFor(15, () -> list.getCount() == 1));
        assertEquals("1", sent("/game/getFavoriteList").fields.get("page"));
        assertEquals("Greeting customers", ((CollectInfo) list.getAdapter().getItem(0)).getFavoriteTitle());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PromotionsSpecialist_activity.class.getName(), next.getComponent().getClassName());
        // The numeric targetId 55 from the reply must arrive as the string extra "55".
        assertEquals("55", next.getStringExtra("article_id"));
    }
}
