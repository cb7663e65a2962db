/*
 * Checks that tapping a company in the company choice logs in to that company. The screen posts
 * the chosen app_id in a JSON body to uc-login/LoginYD/Login, stores the returned token, loads the
 * user and opens MainActivity. The intent carries the data, phone and code extras that the quick
 * login passes.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.main.MainActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The company choice ActivityQuickLogin opens on answer 301, with "data" (the companies), "phone" and "code". */
public class ActivityQuickLoginCampanyChoseTest extends ScreenTest {

    /**
     * Builds a company entry with only its app id and name set.
     */
    private static QuickLoginCompanyInfo.CompanyInfo company(String appId, String name) {
        QuickLoginCompanyInfo.CompanyInfo c = new QuickLoginCompanyInfo.CompanyInfo();
        c.setApp_id(appId);
        c.setName(name);
        return c;
    }

    @Test
    public void tappingACompanyLogsInToItAndOpensTheMainScreen() throws Exception {
        // A code of 200 with login_name, password and token inside data is the success reply for
        // this login.
        answer("uc-login/LoginYD/Login", "{\"code\":200,\"data\":{\"login_name\":\"south.lei\",\"password\":\"p9\","
                + "\"token\":\"tok-9\"}}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"appId\":\"cjdg\",\"abilitylist\":[]}");
        ArrayList<QuickLoginCompanyInfo.CompanyInfo> data = new ArrayList<>();
        data.add(company("a1", "North Co"));
        data.add(company("a2", "South Co"));
        Intent intent = new Intent(app, ActivityQuickLoginCampanyChose.class).putParcelableArrayListExtra("data", data)
                .putExtra("phone", "13800000000").putExtra("code", "4321");
        ActivityQuickLoginCampanyChose screen = Robolectric.buildActivity(ActivityQuickLoginCampanyChose.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // The RecyclerView is measured and laid out by hand so that its view holders exist, and
        // the 480 by 800 bounds leave room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(shows(screen, "North Co"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(waitFor(15, () -> shadowOf(screen).peekNextStartedActivity() != null));
        // This login sends a JSON body rather than form fields, so the raw body is searched, and
        // a1 is the company at position 0, the one tapped.
        assertTrue(sent("/LoginYD/Login").body.contains("\"app_id\":\"a1\""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The stored token is the one inside this login's data object.
        assertEquals("tok-9", UserManager.getUser().getAccessToken());
    }
}
