/*
 * Checks that the phone and password screen, for a user with an empty phone, shows the login name.
 * Its safe_present row must then open the change phone screen with the binding title as its name
 * extra.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The account's phone and password entry, opened from the settings (Activity_settings, no extras). */
public class ActivityPhoneNumberTest extends ScreenTest {

    @Test
    public void withoutAPhoneItOffersToBindOne() throws Exception {
        // Clearing the phone on the shared user selects the binding case before the screen is
        // built.
        UserManager.getUser().setPhon("");
        ActivityPhoneNumber screen = Robolectric.buildActivity(ActivityPhoneNumber.class, new Intent(app, ActivityPhoneNumber.class))
                .setup().get();
        assertTrue(shows(screen, "li.lei"));

        screen.findViewById(R.id.safe_present).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChangePhone.class.getName(), next.getComponent().getClassName());
        // The name extra must equal the binding title string exactly.
        assertEquals("绑定手机号", next.getStringExtra("name"));
    }
}
