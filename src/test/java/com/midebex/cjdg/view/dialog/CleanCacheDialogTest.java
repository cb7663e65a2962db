/*
 * Writes a file into the app's root folder, confirms the dialog, and polls until the file is gone.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.applacation.CjdgApplacation;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The clear-cache dialog of the settings screen: "clean" empties the app's own folder. */
public class CleanCacheDialogTest extends ScreenTest {

    @Test
    public void cleanDeletesTheAppsCachedFiles() throws Exception {
        // Guards the test: the file written below lies inside the folder that clean empties only
        // if rootPath is this folder.
        assertTrue(CjdgApplacation.rootPath.endsWith("/SuperShoper/"));   // set by the app's start, on the device storage
        File cached = new File(CjdgApplacation.rootPath, "picture/old-shelf.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] {1, 2, 3});
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CleanCacheDialog dialog = new CleanCacheDialog(caller);
        dialog.show();

        dialog.findViewById(R.id.clean).performClick();
        assertFalse(dialog.isShowing());
        // Deletion may finish after the click returns, so the test polls with waitFor instead of
        // checking once.
        assertTrue(waitFor(10, () -> !cached.exists()));
    }
}
