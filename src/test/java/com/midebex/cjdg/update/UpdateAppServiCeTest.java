package com.midebex.cjdg.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.applacation.CjdgApplacation;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The app update: the service fetches the apk at "appUrl" from the stand-in into the APK folder with a progress
 * notification; an archive not signed like the installed app (any archive the stand-in holds) is deleted, not installed.
 */
public class UpdateAppServiCeTest extends ScreenTest {

    @Test
    public void downloadsTheApkAndRefusesAnArchiveNotSignedLikeTheApp() throws Exception {
        answer("download/cjdg-2.0.apk", "PK not a signed archive");
        Intent bind = new Intent(app, UpdateAppServiCe.class).putExtra("appUrl", MyConst.DOMAIN + "download/cjdg-2.0.apk");

        Robolectric.buildService(UpdateAppServiCe.class, bind).create().bind(); // as TurnUtile.undateVersion binds it

        assertTrue(waitFor(10, () -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("POST", sent("/download/cjdg-2.0.apk").method);
        assertEquals(200, sent("/download/cjdg-2.0.apk").status);
        assertFalse(new File(CjdgApplacation.getApkPath(), "superShop.apk").exists());
    }

    @Test
    public void noDownloadAddressToastsItAndFetchesNothing() throws Exception {
        Robolectric.buildService(UpdateAppServiCe.class, new Intent(app, UpdateAppServiCe.class)).create().startCommand(0, 1);

        assertTrue(waitFor(2, () -> "下载地址无效".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.requests().isEmpty());
    }
}
