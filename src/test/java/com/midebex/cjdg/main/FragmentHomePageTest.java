package com.midebex.cjdg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;

/** The home tab's media pages: the latest articles, and the hot videos behind the second media tab. */
public class FragmentHomePageTest extends ScreenTest {

    @Test
    public void showsTheLatestArticlesAndTheHotVideos() throws Exception {
        answer("shopguide/api/contmgn/findShowNewArticles", "{\"code\":102,\"dataObject\":[{\"articleId\":\"a1\",\"title\":\"Cashier tips\","
                + "\"intro\":\"Queue less\",\"contentType\":1,\"pubTime\":{\"time\":1765843200000},\"browsNum\":3,\"isVideo\":\"0\",\"imgType\":0,\"picList\":\"\"}]}");
        answer("shopguide/api/hotvideo/getvideolist", "{\"code\":102,\"dataObject\":{\"rows\":[{\"hotId\":\"v1\",\"hotTitle\":\"Folding shirts\","
                + "\"hotDes\":\"In ten seconds\",\"clickNum\":\"4\",\"likeNum\":\"1\",\"commentNum\":\"0\",\"nickName\":\"Mei\"}]}}");
        MainActivity main = MainActivityTest.openMain();
        assertTrue(waitFor(15, () -> shows(main, "Cashier tips")));

        RecyclerView mediaTabs = main.findViewById(R.id.tabLayout);
        mediaTabs.getChildAt(1).performClick();

        assertTrue(waitFor(15, () -> shows(main, "Folding shirts")));
        assertEquals("1", sent("/hotvideo/getvideolist").fields.get("page"));
    }
}
