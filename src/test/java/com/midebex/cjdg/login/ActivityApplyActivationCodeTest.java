/*
 * Checks the shop's activation-code screen. On opening, it fetches the unused codes and lists each
 * with its store, and its apply button asks the server for one more code. Both replies are queued
 * before the activity is built because the list request goes out during setup.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The shop's activation codes, opened from a module (ViewUtile, type 31-33) with the module "name". */
public class ActivityApplyActivationCodeTest extends ScreenTest {

    @Test
    public void listsTheUnusedCodesAndAppliesForANewOne() throws Exception {
        answer("shopguide/api/developagain/getCdkeyByShopUnUsed", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"cdkey\":\"K-3031\","
                + "\"createTime\":{\"time\":1714600000000},\"createUser\":\"7\",\"isFail\":\"0\",\"isUse\":\"0\",\"qrUrl\":\"\","
                + "\"orgName\":\"Store 8\",\"postName\":\"Clerk\"}]}");
        answer("shopguide/api/developagain/createCdkeyByShop", "{\"code\":102,\"dataType\":102,\"dataObject\":[{\"cdkey\":\"K-4000\","
                + "\"createTime\":{\"time\":1714600000000},\"createUser\":\"7\",\"qrUrl\":\"\"}]}");
        // The name extra is the title a module passes when opening this screen, so any readable
        // text serves here.
        Intent intent = new Intent(app, ActivityApplyActivationCode.class).putExtra("name", "Activation codes");
        ActivityApplyActivationCode screen = Robolectric.buildActivity(ActivityApplyActivationCode.class, intent).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "K-3031")));
        assertTrue(shows(screen, "Store 8"));
        screen.apply.performClick();
        // The check holds until the apply request is recorded and at least three requests in total
        // have reached the server, so the fields below are read only after the apply call.
        assertTrue(waitFor(15, () -> sent("createCdkeyByShop") != null && server.requests().size() >= 3));
        // Each tap asks for a single code, and the count is sent as the string 1.
        assertEquals("1", sent("createCdkeyByShop").fields.get("cdKeyNumber"));
    }
}
