/*
 * Lists the stubbed posts with the user's current post preset, then clicks the second row. It
 * checks that the screen finishes with result code 11 and returns the chosen post's name and type
 * in a serialized UserInfoEdit.
 */
package com.midebex.cjdg.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.personalcenter.UserInfoEdit;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Choosing one's post, opened for a result from the enterprise screen (Enterprise_Activity: request 11). */
public class Activity_positionTest extends ScreenTest {

    @Test
    public void theTappedPostGoesBackToTheCaller() throws Exception {
        // The user's current post is set before the screen opens.
        UserManager.getUser().setGangwei("Cashier");
        answer("shopguide/api/auth/getUserPost", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"postName\":\"Cashier\","
                + "\"type\":\"1\"},{\"postName\":\"Store manager\",\"type\":\"2\"}]}");
        Activity_position screen = Robolectric.buildActivity(Activity_position.class).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Store manager")));

        ListView list = screen.findViewById(R.id.qiye_listview);
        // Position 1 and id 1 select the second post, "Store manager".
        list.performItemClick(list.getChildAt(1), 1, 1);

        assertTrue(screen.isFinishing());
        assertEquals(11, shadowOf(screen).getResultCode());
        // The choice comes back as a Serializable under "UserInfoEdit" inside the "bundle" extra.
        UserInfoEdit chosen = (UserInfoEdit) shadowOf(screen).getResultIntent().getBundleExtra("bundle")
                .getSerializable("UserInfoEdit");
        assertEquals("Store manager", chosen.getPost());
        // The post's type is taken from its "type" field, "2".
        assertEquals("2", chosen.getGangwei_Type());
    }
}
