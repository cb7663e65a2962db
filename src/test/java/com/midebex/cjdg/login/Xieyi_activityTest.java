/*
 * Opens Xieyi_activity, goes through its change_ip dialog and then the insert_ip input dialog, and
 * types the local server's address with its port. After confirming, the screen must be finishing,
 * and MyConst.URIO's static DOMAIN and DOMAIN_API must both point at that address.
 */
package com.midebex.cjdg.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.common.MyConst;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The service agreement, opened from LoginActivity's xieyi (no extras); its change_ip picks the server address. */
public class Xieyi_activityTest extends ScreenTest {

    @Test
    public void anEnteredAddressBecomesTheServerTheAppUses() throws Exception {
        // DOMAIN is static and outlives a test, so it is reset to DOMAIN_OUTER first. That way the
        // asserted value can only come from this test's input.
        MyConst.URIO.DOMAIN = MyConst.URIO.DOMAIN_OUTER;
        Xieyi_activity screen = Robolectric.buildActivity(Xieyi_activity.class).setup().get();
        screen.findViewById(R.id.change_ip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.insert_ip).performClick();
        // The latest dialog is now the input dialog that insert_ip opened, not the chooser.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.ip_ed)).setText("127.0.0.1:" + server.port());
        input.findViewById(R.id.confirm_tv).performClick();

        assertTrue(screen.isFinishing());
        assertEquals("http://127.0.0.1:" + server.port() + "/", MyConst.URIO.DOMAIN);
        assertEquals("http://127.0.0.1:" + server.port() + "/shopguide/api/", MyConst.URIO.DOMAIN_API);
    }
}
