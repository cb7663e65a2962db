/*
 * Follows identity switching. The screen asks for the roles under the current token, then fetches
 * the tapped role's account and password. A logon with them yields a new token, after which config
 * and user are reloaded and the screen closes into the main screen. Beyond the requests, it checks
 * that the role's password never shows up in the log under the HTTP utility's tag.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.HttpUtilsRetrofit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Changing identity, opened from ActivitySetting's change_company row (version tag "bwx", no extras). */
public class ActivityChangeIdentityTest extends ScreenTest {

    @Test
    public void listsTheIdentitiesAndLogsInAsTheTappedOne() throws Exception {
        // A reply is given for every request of the chain, in order: role list, the role's
        // account, logon, config and user fetch.
        answer("api/role", "{\"code\":200,\"data\":[{\"role_id\":12,\"name\":\"Store manager\"}]}");
        answer("api/role/12/account", "{\"code\":200,\"data\":{\"account\":\"mgr.lei\",\"password\":\"secret1\"}}");
        answer("shopguide/api/auth/logon", "{\"accessToken\":\"tok-12\"}");
        answer("shopguide/api/param/config/ent", "{\"code\":102,\"dataObject\":[]}");
        answer("shopguide/api/game/getUser", "{\"sysUserId\":\"7\",\"nickName\":\"Lei\",\"name\":\"Li Lei\",\"loginName\":\"mgr.lei\","
                + "\"abilitylist\":[],\"params\":{\"isFirstHotVideo\":0},\"appId\":\"cjdg\",\"level\":1,\"gold\":0,\"exp\":0}");
        ActivityChangeIdentity screen = Robolectric.buildActivity(ActivityChangeIdentity.class,
                new Intent(app, ActivityChangeIdentity.class)).setup().get();

        // The list field is read directly because the rows arrive asynchronously. Its size
        // reaching one means the role reply was parsed.
        assertTrue(waitFor(15, () -> screen.getList().size() == 1));
        assertEquals("tok-1", sent("/api/role").fields.get("accessToken"));
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // The adapter may lay out its rows only after the data arrives, so the view holder is
        // awaited before it is clicked.
        assertTrue(waitFor(5, () -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // This is the longest wait in these files, because four requests run one after another
        // before the screen closes.
        assertTrue(waitFor(30, screen::isFinishing));
        assertEquals("mgr.lei", sent("/auth/logon").fields.get("loginName"));
        Intent next;
        do next = shadowOf(screen).getNextStartedActivity(); while (next.getComponent() == null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The password travels in a reply and feeds the logon, yet no log line under the HTTP
        // utility's tag may contain it.
        assertFalse(ShadowLog.getLogsForTag(HttpUtilsRetrofit.TAG).stream().anyMatch(log -> log.msg.contains("secret1")));
    }
}
