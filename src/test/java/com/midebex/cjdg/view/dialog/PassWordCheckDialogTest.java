/*
 * Checks that PassWordCheckDialog refuses an empty field with a toast and stays open. Once a
 * password is typed, the dialog passes it to the right-button listener and closes.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The password check before handing a shop over, as the user manager screens show it. */
public class PassWordCheckDialogTest extends ScreenTest {

    @Test
    public void refusesABlankPasswordThenHandsTheTypedOneToTheCaller() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PassWordCheckDialog dialog = new PassWordCheckDialog(caller);
        List<Object> typed = new ArrayList<>();
        dialog.setiRightBtnListener(typed::add);
        dialog.show();

        // An empty field must show the blank-password toast and keep the dialog up.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.password)).setText(" pw-123 ");
        dialog.findViewById(R.id.ok).performClick();
        // The spaces around the typed text are trimmed before it reaches the listener.
        assertEquals("pw-123", typed.get(0));
        assertFalse(dialog.isShowing());
    }
}
