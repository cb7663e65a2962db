/*
 * Checks the post picker. Two posts come from a prepared list, the second is chosen, and pressing
 * back sends that post's type code, not its name, as post in the user update. The shared user's
 * post is set before the page opens so that it matches the post passed in.
 */
package com.midebex.cjdg.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The post page, opened from Personalcenter_Activity's gangwei row (posts editable) with the shown post as "data". */
public class Personalcenter_gangweiaTest extends ScreenTest {

    @Test
    public void listsThePostsAndSendsTheChosenOne() throws Exception {
        answer("shopguide/api/auth/getUserPost", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"postName\":\"Clerk\",\"type\":\"3\"},"
                + "{\"postName\":\"Shop manager\",\"type\":\"5\"}]}");
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        // The shared user already holds Clerk as its post, the same value the data extra passes
        // in.
        UserManager.getUser().setGangwei("Clerk");
        Personalcenter_gangweia screen = Robolectric.buildActivity(Personalcenter_gangweia.class,
                new Intent(app, Personalcenter_gangweia.class).putExtra("data", "Clerk")).setup().get();
        ListView list = screen.findViewById(R.id.dianpu_listview);

        // The rows arrive asynchronously, so the test waits until both posts are in the adapter.
        assertTrue(waitFor(15, () -> list.getAdapter().getCount() == 2));
        // Adapter items are PostInfo objects in server order, so item 1 is Shop manager.
        assertEquals("Shop manager", ((com.midebex.cjdg.info.PostInfo) list.getAdapter().getItem(1)).getPostName());
        shadowOf(list).performItemClick(1);
        screen.onBackPressed();

        assertTrue(waitFor(15, screen::isFinishing));
        // Shop manager came with type 5, and the update carries that type, not the name, as post.
        assertEquals("5", sent("/game/updateUser").fields.get("post"));
    }
}
