/*
 * VersionUpdaterDialog shows itself when built, so the test fetches it with getLatestDialog. It
 * checks the notes and the cancel label, and that update reports BT_CLICK and closes the dialog.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The new-version dialog, built as the settings screen builds it with the server's release notes. */
public class VersionUpdaterDialogTest extends ScreenTest {

    @Test
    public void showsTheReleaseNotesAndReportsUpdate() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        // The string given here is shown unchanged as the dialog body.
        new VersionUpdaterDialog(caller, "2.0: faster lists", chosen::add);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("2.0: faster lists", ((TextView) shown.findViewById(R.id.conten_tv)).getText().toString());
        assertEquals("跳过", ((TextView) shown.findViewById(R.id.cancle)).getText().toString());
        shown.findViewById(R.id.update).performClick();
        assertEquals(VersionUpdaterDialog.BT_CLICK, (int) chosen.get(0));
        // Update dismisses the dialog as well as reporting the choice.
        assertFalse(shown.isShowing());
    }
}
