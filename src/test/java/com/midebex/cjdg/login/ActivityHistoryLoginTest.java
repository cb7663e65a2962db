/*
 * Checks that the unusual-login records screen asks getUserUnusualInfo for the current login name,
 * starting from page 1, and lists each record with its time and device model.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The unusual login records, opened from ActivityForSafe (no extras). */
public class ActivityHistoryLoginTest extends ScreenTest {

    @Test
    public void listsTheRecordsOfTheLoginName() throws Exception {
        answer("shopguide/api/auth/getUserUnusualInfo", "{\"code\":102,\"dataObject\":[{\"createTime\":\"2024-05-02 08:15\","
                + "\"systemType\":1,\"sysUserId\":\"7\",\"deviceStatus\":1,\"phoneVersion\":\"Pixel 7\"}]}");
        ActivityHistoryLogin screen = Robolectric.buildActivity(ActivityHistoryLogin.class,
                new Intent(app, ActivityHistoryLogin.class)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Pixel 7")));
        assertTrue(shows(screen, "2024-05-02 08:15"));
        // No extra carries the login name, so the screen must take it from the stored user rather
        // than from the intent.
        assertEquals("li.lei", sent("getUserUnusualInfo").fields.get("loginName"));
        assertEquals("1", sent("getUserUnusualInfo").fields.get("page"));
    }
}
