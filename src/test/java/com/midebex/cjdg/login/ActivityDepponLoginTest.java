/*
 * Checks that the alternate login screen's other_login button hands over to the password login.
 * The button starts ActivityLogin with the same action and jpushType extras this screen was opened
 * with, then finishes this screen. No server reply is queued because the test only follows the
 * button.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Deppon login, opened by LaunchActivity.turnLogin (Deppon builds) with "action" and "jpushType" of a push. */
public class ActivityDepponLoginTest extends ScreenTest {

    @Test
    public void otherLoginOpensThePasswordLoginWithThePushExtras() throws Exception {
        // These extras imitate a screen opened from a push, so the test can confirm they reach the
        // next screen unchanged.
        Intent intent = new Intent(app, ActivityDepponLogin.class).putExtra("action", "jpush").putExtra("jpushType", 3)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityDepponLogin screen = Robolectric.buildActivity(ActivityDepponLogin.class, intent).setup().get();
        screen.findViewById(R.id.other_login).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("jpush", next.getStringExtra("action"));
        // The default of 0 differs from the 3 put in, so a dropped extra would fail this check.
        assertEquals(3, next.getIntExtra("jpushType", 0));
        assertTrue(screen.isFinishing());
    }
}
