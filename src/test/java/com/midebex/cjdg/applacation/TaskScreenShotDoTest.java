/*
 * Checks that a new screenshot, seen while a screen is in front, is reported to the server, and
 * that a locked-account reply sends the user to login with a toast. A fake content provider
 * registered under the MediaStore authority returns one screenshot row. Read permission is granted
 * so the picture store may be queried, and the about screen is brought to the front. Notifying a
 * change on the external images URI sets off the screenshot handling. The test then waits for a
 * started activity and checks its target, the authorization recorded on the report and the toast
 * text.
 */
package com.midebex.cjdg.applacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.setting.ActivityAbout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Screenshot reporting: a screenshot taken while a screen is in front is reported; a locked account goes to login. */
public class TaskScreenShotDoTest extends ScreenTest {

    /** The device's picture store (MediaStore) holding one screenshot taken just now. */
    public static class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The cursor takes whatever columns the caller asks for and is filled by position with a
         * path and a time. MatrixCursor.addRow throws IllegalArgumentException unless exactly two
         * columns were requested.
         */
        @Override public Cursor query(Uri uri, String[] columns, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            // The time is the current instant in whole seconds, because System.currentTimeMillis()
            // is divided by 1000.
            c.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis() / 1000});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aScreenshotIsReportedAndALockedAccountIsSentToLogin() throws Exception {
        answer("shopguide/api/web/device/lockInfo/screenShot",
                "{\"code\":102,\"dataObject\":{\"allowScreenShot\":0,\"isLocked\":1,\"screenShotUnmber\":3}}");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY routes this test's picture-store queries through
        // the resolver to the fake provider.
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
        ActivityAbout screen = Robolectric.buildActivity(ActivityAbout.class).setup().get();

        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        assertTrue(waitFor(10, () -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(ActivityLogin.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tok-1", sent("/lockInfo/screenShot").authorization);
        // The screenShotUnmber value 3 from the primed reply is expected inside the latest toast's
        // text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("3次"));
    }
}
