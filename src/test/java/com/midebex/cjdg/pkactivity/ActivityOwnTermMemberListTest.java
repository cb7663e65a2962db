/*
 * Checks a shop's member list on a phone-sized screen. The members load for the shopIds extra, the
 * search bar must lie above the list, and a search from the keyboard must send a new query.
 */
package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A shop's members, opened from the own team's shops (ActivityOwnTermShopMember: "shopIds"). */
public class ActivityOwnTermMemberListTest extends ScreenTest {

    @Test
    @Config(qualifiers = ScreenTest.PHONE_SCREEN)
    public void theSearchBarLiesAboveTheMembersAndSearches() throws Exception {
        // This answer uses code 200 and a value list, a different shape from the dataObject
        // answers in the other tests.
        answer("shopguide/api/bms/auth/user/getUserByShop", "{\"code\":200,\"value\":[{\"id\":\"u1\",\"name\":\"Lin Tao\"}]}");
        Intent intent = new Intent(app, ActivityOwnTermMemberList.class).putExtra("shopIds", "s1");
        ActivityOwnTermMemberList screen = Robolectric.buildActivity(ActivityOwnTermMemberList.class, intent).setup().get();
        assertTrue(waitFor(10, () -> shows(screen, "Lin Tao")));

        EditText search = screen.findViewById(R.id.request_search_text);
        assertTrue(liesAbove(search, screen.findViewById(R.id.recyclerview)));
        // The request count is taken before the search, so the wait below only succeeds on a
        // request made after it.
        int asked = server.requests().size();
        search.setText("Lin");
        // The keyboard's search action, not a button, starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(10, () -> server.requests().size() > asked));
        // The member query must carry the shop id s1 from the extra.
        assertEquals("s1", sent("/bms/auth/user/getUserByShop").fields.get("shopIds"));
    }
}
