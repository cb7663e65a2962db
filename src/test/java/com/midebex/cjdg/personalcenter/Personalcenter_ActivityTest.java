/*
 * Puts a nickname and a shop on the stored user, opens Personalcenter_Activity and checks that the
 * shop is shown. It then clicks the nicheng row and checks that Personalcenter_nicheng is started
 * with the nickname under "username".
 */
package com.midebex.cjdg.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The personal centre, opened from the shop owner centre (Fragment_shoper, no extras). */
public class Personalcenter_ActivityTest extends ScreenTest {

    @Test
    public void showsTheUserAndOpensTheNicknamePageWithIt() throws Exception {
        // Both values are set on the stored user before the screen is built, so the screen has
        // them when it is created.
        UserManager.getUser().setNickName("Lei");
        UserManager.getUser().setDianpu("Store 8");
        Personalcenter_Activity screen = Robolectric.buildActivity(Personalcenter_Activity.class,
                new Intent(app, Personalcenter_Activity.class)).setup().get();
        assertTrue(shows(screen, "Store 8"));

        // The nicheng row opens Personalcenter_nicheng, passing the stored nickname as "username".
        screen.findViewById(R.id.nicheng).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Personalcenter_nicheng.class.getName(), next.getComponent().getClassName());
        assertEquals("Lei", next.getStringExtra("username"));
    }
}
