/*
 * Checks the update check of the older settings screen. A tap on app_update asks the server for
 * app info with the token. A reply with a higher version opens a dialog naming it, and confirming
 * starts the update service with the download address.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.update.UpdateAppServiCe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The older settings, opened from the shop owner centre (Fragment_shoper, no extras): the update check. */
public class Activity_settingsTest extends ScreenTest {

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // The download address points at the test server's own port, so any download the service
        // starts goes to it.
        answer("shopguide/api/auth/getAppInfo", "{\"code\":102,\"dataObject\":{\"visionname\":\"V9.9\",\"vision\":999,"
                + "\"url\":\"http://127.0.0.1:" + server.port() + "/app-9.apk\"}}");
        Activity_settings screen = Robolectric.buildActivity(Activity_settings.class, new Intent(app, Activity_settings.class))
                .setup().get();
        screen.findViewById(R.id.app_update).performClick();

        // The dialog appears only after the reply, so it is polled until shown.
        assertTrue(waitFor(15, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("tok-1", sent("/auth/getAppInfo").fields.get("accessToken"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text must include the version name from the reply.
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.conten)).getText().toString().contains("V9.9"));
        dialog.findViewById(R.id.bt_s_ok).performClick();
        Intent service;
        // Other services may be started before it, so started services are skipped until the
        // update service turns up.
        do service = shadowOf(app).getNextStartedService(); while (!UpdateAppServiCe.class.getName().equals(service.getComponent().getClassName()));
        assertEquals("http://127.0.0.1:" + server.port() + "/app-9.apk", service.getStringExtra("appUrl"));
    }
}
