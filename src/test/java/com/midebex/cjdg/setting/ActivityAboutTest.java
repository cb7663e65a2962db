/*
 * Checks that the about screen, started with no extras, asks the server for the app's contact and
 * shows both values from the reply. It also checks that the request carries the signed-in token in
 * its authorization header rather than in a form field.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** About, opened from ActivitySetting's about row (no extras). */
public class ActivityAboutTest extends ScreenTest {

    @Test
    public void showsTheCompanyContactFromTheServer() throws Exception {
        answer("shopguide/api/org/getContactByAppId", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"email\":\"help@store.example\","
                + "\"tel\":\"400-800-1234\"}]}");
        ActivityAbout screen = Robolectric.buildActivity(ActivityAbout.class, new Intent(app, ActivityAbout.class)).setup().get();

        // Only the first value is waited for. Both come from the same reply, so once it shows, the
        // second is expected to be on screen already.
        assertTrue(waitFor(15, () -> shows(screen, "help@store.example")));
        assertTrue(shows(screen, "400-800-1234"));
        assertEquals("tok-1", sent("/org/getContactByAppId").authorization);
    }
}
