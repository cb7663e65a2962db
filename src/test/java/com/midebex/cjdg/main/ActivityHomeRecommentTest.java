/*
 * Builds ActivityHomeRecomment with two recommendations answered, of which only Spring display may
 * show. It checks the first-page request, and that a click on the last list child opens an article
 * carrying the shown item's relId.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page's recommendations (FragmentHomePage's "more"): the list (an item that does not map is skipped), an article opens. */
public class ActivityHomeRecommentTest extends ScreenTest {

    @Test
    public void listsTheRecommendationsAndOpensAnArticle() throws Exception {
        // Both items are mainType 2. The second has no mainImg or typeStriing and carries an
        // endTime, and the test expects it to be left out of the list.
        answer("shopguide/api/appqueryAppMainInformation", "{\"code\":102,\"dataObject\":[{\"mainTitle\":\"Spring display\","
                + "\"mainName\":\"Spring display\",\"mainType\":2,\"relId\":88,\"mainImg\":\"\",\"typeStriing\":\"Article\"},"
                + "{\"mainTitle\":\"Summer display\",\"mainName\":\"Summer display\",\"mainType\":2,\"relId\":89,\"endTime\":\"2020-06-01\"}]}");
        ActivityHomeRecomment screen = Robolectric.buildActivity(ActivityHomeRecomment.class,
                new Intent(app, ActivityHomeRecomment.class)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Spring display")));
        // Confirms the second item was skipped rather than shown below the first.
        assertFalse(shows(screen, "Summer display"));
        assertEquals("1", sent("/appqueryAppMainInformation").fields.get("page"));
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // With Summer display skipped, the last child is expected to be the Spring display row, so
        // its relId 88 should arrive as articleId.
        list.getChildAt(list.getChildCount() - 1).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDynamicArticleBack.class.getName(), next.getComponent().getClassName());
        // relId is a number in the answer but arrives as a string extra.
        assertEquals("88", next.getStringExtra("articleId"));
    }
}
