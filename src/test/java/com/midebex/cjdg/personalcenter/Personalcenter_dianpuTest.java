/*
 * Checks the store picker. The page loads a list of two stores from a prepared answer, a tap on
 * the second row chooses it, and pressing back sends that store's name and id in the user update.
 * The list must be filled before the click, and the page must finish before the update is read.
 */
package com.midebex.cjdg.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The store page, opened from Personalcenter_Activity's dianpu row (posts editable) with the shown store as "data". */
public class Personalcenter_dianpuTest extends ScreenTest {

    @Test
    public void listsTheStoresAndSendsTheChosenOne() throws Exception {
        // Two entries in dataObject give the list the count of two that the test waits for; South
        // Store, at index 1, carries sysOrgId 32.
        answer("shopguide/api/org/getSysOrgNameList", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"orgName\":\"North Store\","
                + "\"orgLoc\":\"North Road 1\",\"sysOrgId\":\"31\"},{\"orgName\":\"South Store\",\"orgLoc\":\"South Road 2\",\"sysOrgId\":\"32\"}]}");
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        Personalcenter_dianpu screen = Robolectric.buildActivity(Personalcenter_dianpu.class,
                new Intent(app, Personalcenter_dianpu.class).putExtra("data", "North Store")).setup().get();
        ListView list = screen.findViewById(R.id.dp_listview);

        // The store list fills asynchronously, so clicking before both rows exist would hit a
        // missing position.
        assertTrue(waitFor(15, () -> list.getAdapter().getCount() == 2));
        // The first store query asks for page 1.
        assertEquals("1", sent("/org/getSysOrgNameList").fields.get("page"));
        // Position 1 is South Store, so the update must carry its name as belongStore and its
        // sysOrgId 32 as storeId.
        shadowOf(list).performItemClick(1);
        screen.onBackPressed();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request r = sent("/game/updateUser");
        assertEquals("South Store", r.fields.get("belongStore"));
        assertEquals("32", r.fields.get("storeId"));
    }
}
