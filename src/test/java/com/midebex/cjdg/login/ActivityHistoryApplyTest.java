/*
 * Checks the activation-code history. On opening, the screen requests getCdkeyByShopFail with flag
 * 0 and lists each returned code with the login name and display name of the user who used it. The
 * record in the reply is marked used, with isUse 1, and carries the updateUser fields that those
 * columns show.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The activation codes' history, opened from ActivityApplyActivationCode's history button (no extras). */
public class ActivityHistoryApplyTest extends ScreenTest {

    @Test
    public void showsWhoUsedACode() throws Exception {
        answer("shopguide/api/developagain/getCdkeyByShopFail", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"cdkey\":\"K-1001\","
                + "\"createTime\":{\"time\":1714600000000},\"createUser\":\"7\",\"isFail\":\"0\",\"isUse\":\"1\",\"qrUrl\":\"\","
                + "\"updateTime\":{\"time\":1714700000000},\"updateUserName\":\"Han Meimei\",\"updateUser\":\"8\","
                + "\"createTimeStr\":\"2024-05-02\",\"updateUserLoginName\":\"han.mm\"}]}");
        ActivityHistoryApply screen = Robolectric.buildActivity(ActivityHistoryApply.class,
                new Intent(app, ActivityHistoryApply.class)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "K-1001")));
        assertTrue(shows(screen, "han.mm"));
        assertTrue(shows(screen, "Han Meimei"));
        // The flag is sent as the string 0, and the request is found by the path segment it
        // carries.
        assertEquals("0", sent("/developagain/getCdkeyByShopFail").fields.get("flag"));
    }
}
