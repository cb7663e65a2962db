/*
 * Opens MainActivity through MainActivityTest.openMain with the home tab's answers queued, and
 * checks what the tab shows. The first two tests check the article list, including one whose
 * imgType 3 comes with only two pictures, and the switch to hot videos through the second child of
 * the media tab list. The phone-sized test lists three modules and two articles, then collapses
 * the app bar. It uses onScreen before and after: the modules are on screen at first, and once
 * collapsed the articles stay on screen, Academy is gone and the refresh layout is turned off.
 */
package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home tab's media pages: the latest articles, and the hot videos behind the second media tab. */
public class FragmentHomePageTest extends ScreenTest {

    @Test
    public void showsTheLatestArticlesAndTheHotVideos() throws Exception {
        // pubTime is an object with a time field in milliseconds. imgType 0 comes with an empty
        // picList.
        answer("shopguide/api/contmgn/findShowNewArticles", "{\"code\":102,\"dataObject\":[{\"articleId\":\"a1\",\"title\":\"Cashier tips\","
                + "\"intro\":\"Queue less\",\"contentType\":1,\"pubTime\":{\"time\":1765843200000},\"browsNum\":3,\"isVideo\":\"0\",\"imgType\":0,\"picList\":\"\"}]}");
        answer("shopguide/api/hotvideo/getvideolist", "{\"code\":102,\"dataObject\":{\"rows\":[{\"hotId\":\"v1\",\"hotTitle\":\"Folding shirts\","
                + "\"hotDes\":\"In ten seconds\",\"clickNum\":\"4\",\"likeNum\":\"1\",\"commentNum\":\"0\",\"nickName\":\"Mei\"}]}}");
        MainActivity main = MainActivityTest.openMain();
        assertTrue(waitFor(15, () -> shows(main, "Cashier tips")));

        RecyclerView mediaTabs = main.findViewById(R.id.tabLayout);
        // tabLayout here is a RecyclerView, and child 1 is the second media tab.
        mediaTabs.getChildAt(1).performClick();

        assertTrue(waitFor(15, () -> shows(main, "Folding shirts")));
        // Only after the switch is the hot video list requested, starting from page 1.
        assertEquals("1", sent("/hotvideo/getvideolist").fields.get("page"));
    }

    @Test
    public void aThreePictureArticleWithTwoPicturesIsListed() throws Exception {
        // imgType 3 with a comma-separated picList of two names. The test only expects the row to
        // show.
        answer("shopguide/api/contmgn/findShowNewArticles", "{\"code\":102,\"dataObject\":[{\"articleId\":\"a1\",\"title\":\"Cashier tips\","
                + "\"intro\":\"Queue less\",\"contentType\":1,\"pubTime\":{\"time\":1765843200000},\"browsNum\":3,\"isVideo\":\"0\",\"imgType\":3,\"picList\":\"a.jpg,b.jpg\"}]}");
        MainActivity main = MainActivityTest.openMain();

        assertTrue(waitFor(15, () -> shows(main, "Cashier tips")));
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    public void onAPhoneTheHeaderShowsTheModulesAndCollapsesOverTheArticles() throws Exception {
        // A format for one module, filled with id, display order and name. moduleCode and type are
        // the same for all three.
        String module = "{\"appModuleId\":%d,\"dispOrder\":%d,\"img\":\"\",\"moduleCode\":\"college\",\"moduleName\":\"%s\",\"type\":20,"
                + "\"customPage\":\"\",\"url\":\"\"}";
        // String.format fills in ids 31 to 33 and orders 1 to 3, for example (31, 1, Academy).
        answer("shopguide/api/auth/22/getMoveModules", "{\"code\":102,\"dataObject\":{\"flag\":false,\"modules\":["
                + String.format(module, 31, 1, "Academy") + "," + String.format(module, 32, 2, "Exams") + ","
                + String.format(module, 33, 3, "Library") + "]}}");
        String article = "{\"articleId\":\"%s\",\"title\":\"%s\",\"intro\":\"Read it\",\"contentType\":1,\"pubTime\":{\"time\":1765843200000},"
                + "\"browsNum\":3,\"isVideo\":\"0\",\"imgType\":0,\"picList\":\"\"}";
        answer("shopguide/api/contmgn/findShowNewArticles", "{\"code\":102,\"dataObject\":[" + String.format(article, "a1", "Cashier tips")
                + "," + String.format(article, "a2", "Window displays") + "]}");
        MainActivity main = MainActivityTest.openMain();
        assertTrue(waitFor(15, () -> shows(main, "Library") && shows(main, "Window displays")));
        // The name is the assert message, so a failure says which module was off screen.
        for (String name : new String[] {"Academy", "Exams", "Library"}) assertTrue(name, onScreen(main, name));

        AppBarLayout bar = main.findViewById(R.id.app_bar);
        View refresh = main.findViewById(R.id.refresh_layout);
        // The refresh layout starts enabled while the bar is expanded.
        assertTrue(refresh.isEnabled());
        // Collapses the bar without animation; the wait below gives the screen time to disable
        // refresh.
        bar.setExpanded(false, false);

        assertTrue(waitFor(5, () -> !refresh.isEnabled()));
        for (String title : new String[] {"Cashier tips", "Window displays"}) assertTrue(title, onScreen(main, title));
        // Academy, one of the header's modules, is no longer on screen once the header collapses.
        assertFalse(onScreen(main, "Academy"));
    }

    /** Whether the shown text lies, with a height, within the screen. */
    private static boolean onScreen(MainActivity main, String text) {
        TextView view = textView(main.getWindow().getDecorView(), text);
        Rect seen = new Rect();
        // A view counts only if it is found, has a laid-out height, and getGlobalVisibleRect
        // reports a non-empty part of it. A view scrolled fully away makes getGlobalVisibleRect
        // return false.
        return view != null && view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() > 0;
    }
}
