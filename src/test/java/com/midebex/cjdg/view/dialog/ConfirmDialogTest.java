/*
 * ConfirmDialog shows itself from its constructor and reports the pressed button to a callback as
 * an int. Both tests fetch it with ShadowDialog.getLatestDialog because no reference is kept.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The yes/no dialog, built by a screen as the exam screens build it (it shows itself). */
public class ConfirmDialogTest extends ScreenTest {

    @Test
    public void showsTheQuestionAndReportsTheChosenButton() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        // true keeps the left cancel button; the callback only records each reported code.
        new ConfirmDialog(caller, "Submit the paper?", true, chosen::add);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("Submit the paper?", ((TextView) shown.findViewById(R.id.conten_tv)).getText().toString());
        shown.findViewById(R.id.bt_s_no).performClick();
        // Cancel reports CANCLE_CLICK, and the dialog must be dismissed afterwards.
        assertEquals(ConfirmDialog.CANCLE_CLICK, (int) chosen.get(0));
        assertFalse(shown.isShowing());
    }

    @Test
    public void withoutTheLeftButtonOnlyOkIsOffered() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();
        // false hides the left button, leaving ok as the only choice, and ok reports BT_CLICK.
        new ConfirmDialog(caller, "Please submit first", false, chosen::add);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, shown.findViewById(R.id.bt_s_no).getVisibility());
        shown.findViewById(R.id.bt_s_ok).performClick();
        assertEquals(ConfirmDialog.BT_CLICK, (int) chosen.get(0));
    }
}
