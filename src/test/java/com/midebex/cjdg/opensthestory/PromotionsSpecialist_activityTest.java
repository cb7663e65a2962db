/*
 * Opens PromotionsSpecialist_activity with article_id "55" and waits for the getArticleById answer
 * to show the title and author. It checks that the id went out as articleId. It then clicks the
 * discuss button and checks that ShopingComent_activity is started with the same id under "id".
 */
package com.midebex.cjdg.opensthestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A shop-guide story article (from the favourites: article_id): shown; its discuss button opens the comment screen for it. */
public class PromotionsSpecialist_activityTest extends ScreenTest {

    @Test
    public void showsTheArticleAndOpensItsCommentScreen() throws Exception {
        answer("shopguide/api/contmgn/getArticleById", "{\"code\":102,\"dataObject\":{\"articleId\":55,\"authorName\":\"Wang Fang\",\"comments\":3,"
                + "\"cont\":\"<p>Five steps</p>\",\"formatCreateTime\":\"2026-12-01\",\"intro\":\"Five steps\",\"pic\":\"\",\"title\":\"Greeting customers\","
                + "\"praiseNum\":0,\"commonNum\":4.0,\"contentType\":1,\"materialUrl\":\"\",\"videoUrl\":\"\",\"shareFlag\":\"0\"}}");
        PromotionsSpecialist_activity screen = Robolectric.buildActivity(PromotionsSpecialist_activity.class,
                new Intent(app, PromotionsSpecialist_activity.class).putExtra("article_id", "55")).setup().get();

        // Title and author come from the getArticleById answer, so showing them means the answer
        // was parsed.
        assertTrue(waitFor(15, () -> shows(screen, "Greeting customers") && shows(screen, "Wang Fang")));
        assertEquals("55", sent("/contmgn/getArticleById").fields.get("articleId"));
        // The click is checked straight away, without waiting on the network.
        screen.findViewById(R.id.article_re_discuss).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShopingComent_activity.class.getName(), next.getComponent().getClassName());
        // The answer's articleId is also 55, so this does not tell whether the forwarded id comes
        // from the extra or from the answer.
        assertEquals("55", next.getStringExtra("id"));
    }
}
