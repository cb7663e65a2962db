/*
 * Exercises the WeChat-id page: the id passed in fills the field, the test replaces it and presses
 * back, and leaving must send the new id as wx together with the access token in a user update.
 * The test waits for the page to finish before it reads the request.
 */
package com.midebex.cjdg.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The WeChat page, opened from Personalcenter_Activity's weixing row with the shown id as "weixin". */
public class Personalceter_wxTest extends ScreenTest {

    @Test
    public void leavingSendsTheChangedWeChatId() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        // The weixin extra is the only source of the id, and the field assertion below checks that
        // the page shows it.
        Personalceter_wx screen = Robolectric.buildActivity(Personalceter_wx.class, new Intent(app, Personalceter_wx.class).putExtra("weixin", "lei_wx")).setup().get();
        EditText field = screen.findViewById(R.id.wx);
        assertEquals("lei_wx", field.getText().toString());
        field.setText("lei_wx2");
        screen.onBackPressed();

        // The update is sent while the page is leaving, so the test waits up to 15 for it to
        // finish.
        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("lei_wx2", sent("/game/updateUser").fields.get("wx"));
        // The test does not set tok-1 here; it only expects that value as accessToken.
        assertEquals("tok-1", sent("/game/updateUser").fields.get("accessToken"));
    }
}
