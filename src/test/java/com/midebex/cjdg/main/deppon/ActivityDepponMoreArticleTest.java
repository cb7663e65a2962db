/*
 * A Robolectric test of ActivityDepponMoreArticle. An article bean built in the test is passed
 * inside an ArrayList as the "list" extra. The screen must show the bean's title, and a row tap
 * must open ActivityDynamicArticleBack for the article.
 */
package com.midebex.cjdg.main.deppon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.info.DepponMainDataListBean;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Deppon "more articles" list: the items handed in its "list" extra; an article opens. */
public class ActivityDepponMoreArticleTest extends ScreenTest {

    @Test
    public void showsTheHandedArticlesAndOpensOne() throws Exception {
        DepponMainDataListBean article = new DepponMainDataListBean();
        article.setRelId("a7");
        article.setRelTitle("Parcel care");
        article.setRelType("article");
        article.setRelReadNum(12);
        ArrayList<DepponMainDataListBean> list = new ArrayList<>();
        list.add(article);
        Intent intent = new Intent(app, ActivityDepponMoreArticle.class).putExtra("title", "More").putExtra("list", list);
        ActivityDepponMoreArticle screen = Robolectric.buildActivity(ActivityDepponMoreArticle.class, intent).setup().get();

        assertTrue(shows(screen, "Parcel care"));
        shadowOf(screen).getNextStartedActivity(); // the storage permission request of BaseActivity
        RecyclerView rows = screen.findViewById(R.id.list_view);
        // The last laid-out child is clicked, as the row of the one handed article.
        rows.getChildAt(rows.getChildCount() - 1).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDynamicArticleBack.class.getName(), next.getComponent().getClassName());
        // The bean's relId must arrive as the articleId extra.
        assertEquals("a7", next.getStringExtra("articleId"));
    }
}
