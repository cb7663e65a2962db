/*
 * Drives the activation screen through one accepted activation. A reply with code 1003 is queued
 * for activateEnterpriseAcc, a key is typed and submitted, and the test checks that the key went
 * out as the cdkey field and that the screen then starts LaunchActivity.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Activation of a "ganp" account, opened by the login (FLAG_ACTIVITY_CLEAR_TOP, no extras). */
public class ActivityActivateTest extends ScreenTest {

    @Test
    public void anAcceptedCodeStartsTheAppAgain() throws Exception {
        // Code 1003 is the reply this test treats as accepted, and the checks below rely on the
        // screen answering it by starting another activity.
        answer("shopguide/api/game/activateEnterpriseAcc", "{\"code\":1003}");
        ActivityActivate screen = Robolectric.buildActivity(ActivityActivate.class,
                new Intent(app, ActivityActivate.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        screen.cdkey.setText("CD-77");
        screen.submit.performClick();

        // The request completes asynchronously, so the test waits for a started activity before
        // reading what was sent.
        assertTrue(waitFor(15, () -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("CD-77", sent("activateEnterpriseAcc").fields.get("cdkey"));
        assertEquals(LaunchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
