/*
 * Two Robolectric tests of ActivityWholeSearchDeppon. Each first turns on isShowArticleGlobal in
 * the config's global search map and stubs globalSearchArticle. One types a keyword and checks
 * both the result shown and the keyWord field sent. The other runs a search, clears the history,
 * then builds a new instance to check that the history block stays GONE.
 */
package com.midebex.cjdg.main.deppon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Deppon whole search (MainActivityDeppon's search menu), with the article page the login's config turns on. */
public class ActivityWholeSearchDepponTest extends ScreenTest {

    @Test
    public void searchShowsTheFoundArticles() throws Exception {
        Map<String, Boolean> global = new HashMap<>();
        // The flag goes into the shared config before the screen is built, so it is in place from
        // the screen's first call.
        global.put("isShowArticleGlobal", true);
        UserManager.getConfig().setGlobalSearch(global);
        answer("shopguide/api/globalSearchArticle", "{\"code\":102,\"dataObject\":[{\"objId\":\"a9\",\"title\":\"Parcel weighing\","
                + "\"intro\":\"Scales\",\"contentType\":\"1\",\"exisField\":\"[title]\"}]}");
        ActivityWholeSearchDeppon screen = Robolectric.buildActivity(ActivityWholeSearchDeppon.class,
                new Intent(app, ActivityWholeSearchDeppon.class)).setup().get();

        // The test writes the text straight into the screen's ed_search field, and clicks its
        // search_text field.
        screen.ed_search.setText("parcel");
        screen.search_text.performClick(); // the bar's own button (the result pages above it hold another search_text)

        assertTrue(waitFor(15, () -> shows(screen, "Parcel weighing")));
        assertEquals("parcel", sent("/globalSearchArticle").fields.get("keyWord"));
    }

    @Test
    public void clearingTheHistoryKeepsItClearedOnTheNextOpen() throws Exception {
        Map<String, Boolean> global = new HashMap<>();
        global.put("isShowArticleGlobal", true);
        UserManager.getConfig().setGlobalSearch(global);
        answer("shopguide/api/globalSearchArticle", "{\"code\":102,\"dataObject\":[{\"objId\":\"a9\",\"title\":\"Parcel weighing\","
                + "\"intro\":\"Scales\",\"contentType\":\"1\",\"exisField\":\"[title]\"}]}");
        ActivityWholeSearchDeppon screen = Robolectric.buildActivity(ActivityWholeSearchDeppon.class,
                new Intent(app, ActivityWholeSearchDeppon.class)).setup().get();
        // Running a search first gives the history something to clear.
        screen.ed_search.setText("parcel");
        screen.search_text.performClick();
        assertTrue(waitFor(15, () -> shows(screen, "Parcel weighing")));
        // del_tv clears the search history.
        screen.del_tv.performClick();

        // A fresh instance must read the history again. GONE there shows the clear outlived the
        // first screen, rather than merely hiding that screen's view.
        ActivityWholeSearchDeppon again = Robolectric.buildActivity(ActivityWholeSearchDeppon.class,
                new Intent(app, ActivityWholeSearchDeppon.class)).setup().get();
        assertEquals(View.GONE, again.history_search_linear.getVisibility());
    }
}
