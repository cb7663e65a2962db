/*
 * A Robolectric test of account switching. Two saved accounts are written through DbAccountUtil,
 * and the logon, config and user calls are stubbed. A tap on the first row must send a logon with
 * that account's stored name and password, start MainActivity, and leave the token from the logon
 * answer in UserManager.
 */
package com.midebex.cjdg.main.changeAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoAccount;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Change account (settings / main screen): the saved accounts; tapping another logs in as it and opens the main screen. */
public class ActivityChangeAccountTest extends ScreenTest {

    @Test
    public void tappingAnotherAccountLogsInAsIt() throws Exception {
        // The dates 1000 ms and 2000 ms decide the row order. The password is stored after passing
        // through encryptPwd.
        DbAccountUtil.getInstance().insertOrReplace(app, new InfoAccount("", "Lei", "li.lei", UtileUse.encryptPwd("secret1"), "7", new Date(1000)));
        DbAccountUtil.getInstance().insertOrReplace(app, new InfoAccount("", "Mei", "han.mei", UtileUse.encryptPwd("secret1"), "8", new Date(2000)));
        answer("shopguide/api/auth/logon", "{\"accessToken\":\"tok-8\"}");
        answer("shopguide/api/param/config/ent", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"8\",\"nickName\":\"Mei\",\"loginName\":\"han.mei\",\"abilitylist\":[],\"appId\":\"22\"}");
        ActivityChangeAccount screen = Robolectric.buildActivity(ActivityChangeAccount.class, new Intent(app, ActivityChangeAccount.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue(shows(screen, "han.mei") && shows(screen, "li.lei"));

        // Draining this intent leaves the next started activity to be the one caused by the tap.
        shadowOf(screen).getNextStartedActivity(); // the storage permission request of BaseActivity
        list.getChildAt(0).findViewById(R.id.item_rel).performClick(); // newest first: han.mei

        // Up to 30 is allowed because the logon, config and user calls run in turn before
        // MainActivity starts. peek leaves the intent in place for the check below.
        assertTrue(waitFor(30, () -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("han.mei", sent("/auth/logon").fields.get("loginName"));
        // The sent password must equal this fixed string character for character.
        assertEquals("e5e86212b9af265ceaa0d65f329d0f32", sent("/auth/logon").fields.get("password"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The token in the logon answer, tok-8, must become the user's access token.
        assertEquals("tok-8", UserManager.getUser().getAccessToken());
    }
}
