/*
 * Verifies the store picker. Typing into the search field sends the text as orgName to
 * getSysOrgNameList, and the matching store is listed. Tapping its row finishes the screen with
 * result code 12 and a UserInfoEdit holding the store's name and its sysOrgId. No search button is
 * pressed, so the request must start from the text change alone.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.UserInfoEdit;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The store choice, opened for result 12 by ActivitySelectPostAndStore (no extras): search, then tap a store. */
public class ActivityChoseStoreTest extends ScreenTest {

    @Test
    public void searchesTheStoresAndReturnsTheTappedOne() throws Exception {
        answer("shopguide/api/org/getSysOrgNameList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"orgName\":\"North Store\","
                + "\"orgLoc\":\"North Road 1\",\"sysOrgId\":\"31\"}]}");
        ActivityChoseStore screen = Robolectric.buildActivity(ActivityChoseStore.class).setup().get();
        // Setting the text is the only trigger this test gives for the search request.
        screen.request_search_text.setText("North");

        assertTrue(waitFor(15, () -> shows(screen, "North Store")));
        assertEquals("North", sent("/org/getSysOrgNameList").fields.get("orgName"));
        RecyclerView list = screen.findViewById(R.id.list_view);
        // Position 0 is the only store in the reply, and the tap goes to the pos_linear view
        // inside its row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pos_linear).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(12, shadowOf(screen).getResultCode());
        UserInfoEdit chosen = (UserInfoEdit) shadowOf(screen).getResultIntent().getBundleExtra("bundle").getSerializable("UserInfoEdit");
        assertEquals("North Store", chosen.getStoreName());
        // The sysOrgId 31 from the reply becomes the store id.
        assertEquals("31", chosen.getStoreId());
    }
}
