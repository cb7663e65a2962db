/*
 * Checks, through a product detail screen, that a web tab's configured address has its $appVersion
 * placeholder filled in before loading. Two faked server answers supply the product and one
 * enabled column whose url ends in the placeholder. The screen is built with fabId f1, the test
 * waits for the tab's web view to record a load, and then compares that address with the page
 * prefix plus 1.
 */
package com.midebex.cjdg.view.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.product.ActivityProductDetail;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The placeholders of a web address filled in by the app, here in a product's web tab. */
public class WebUtilsTest extends ScreenTest {

    @Test
    public void theAppVersionPlaceholderGetsThePlainValue() throws Exception {
        // The query ends in v=, so the expected address is this prefix followed by whatever
        // replaces the placeholder.
        String page = "http://127.0.0.1:" + server.port() + "/h5/talk.html?v=";
        answer("shopguide/api/app/fab/displayGetById", "{\"code\":102,\"dataObject\":{\"name\":\"Linen shirt\",\"code\":\"LS\","
                + "\"goodsId\":\"g1\",\"shareable\":\"0\",\"goods\":{\"name\":\"Linen shirt blue\",\"code\":\"LS-01\"}}}");
        answer("shopguide/api/app/fab/column/getEntEnable", "{\"code\":102,\"dataObject\":[{\"columnName\":\"Talk\","
                + "\"template\":\"1\",\"columnId\":\"c1\",\"url\":\"" + page + "$appVersion\"}]}");
        Intent intent = new Intent(app, ActivityProductDetail.class).putExtra("fabId", "f1");
        ActivityProductDetail screen = Robolectric.buildActivity(ActivityProductDetail.class, intent).setup().get();

        WebView[] tab = new WebView[1];
        // A lambda cannot assign a local variable, so the web view is kept in a one-slot array;
        // the later assertion then reads the same view that the wait saw load.
        assertTrue(waitFor(15, () -> screen.findViewById(R.id.bv) != null
                && shadowOf(tab[0] = (WebView) ((BaseWebview) screen.findViewById(R.id.bv)).getView()).getLastLoadedUrl() != null));
        assertEquals(page + "1", shadowOf(tab[0]).getLastLoadedUrl());
    }
}
