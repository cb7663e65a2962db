/*
 * Checks that the user information search screen asks for the shop list when it opens and again
 * after text is typed. The later request sends the trimmed text with page 1 and 20 rows.
 */
package com.midebex.cjdg.usermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The user information search, opened from a home module of type 40 (ViewUtile.getModleView: "name"). */
public class ActivityUserManagerSearchTest extends ScreenTest {

    @Test
    public void typingASearchSendsItForTheFirstShopPage() throws Exception {
        // An empty list is enough, as only the requests are checked.
        answer("shopguide/api/null/org/shopList", "{\"code\":102,\"dataObject\":[]}");
        Intent intent = new Intent(app, ActivityUserManagerSearch.class).putExtra("name", "Shops");
        ActivityUserManagerSearch screen = Robolectric.buildActivity(ActivityUserManagerSearch.class, intent).setup().get();
        // The opening request is waited for first. The later wait on the field value then tells
        // the request caused by typing apart from it.
        assertTrue(waitFor(10, () -> sent("/org/shopList") != null));

        ((EditText) screen.findViewById(R.id.request_search_text)).setText("  North 9 ");
        // The typed text has spaces at both ends, and the value sent must have them trimmed.
        assertTrue(waitFor(10, () -> "North 9".equals(sent("/org/shopList").fields.get("searchOrgCodeName"))));
        StubServer.Request r = sent("/org/shopList");
        // Typing starts the search again from the first page.
        assertEquals("1", r.fields.get("page"));
        assertEquals("20", r.fields.get("rows"));
    }
}
