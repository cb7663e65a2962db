/*
 * Shows CallPhoneDialog with a number and checks its prompt text. Confirming must start the system
 * dial screen for that number, and cancelling must close the dialog.
 */
package com.midebex.cjdg.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The call dialog, shown as the booth display screen shows it for the shop's phone number. */
public class CallPhoneDialogTest extends ScreenTest {

    @Test
    public void asksAndThenDialsTheShopsNumber() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CallPhoneDialog dialog = new CallPhoneDialog(caller);
        dialog.setTellPho("4008001234");
        dialog.show();

        // The prompt is fixed text with the number appended directly after it.
        assertEquals("确定要拨打4008001234", ((TextView) dialog.findViewById(R.id.conten_tv)).getText().toString());
        dialog.findViewById(R.id.bt_s_ok).performClick();
        Intent dial = shadowOf(caller).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals("tel:4008001234", dial.getDataString());
        dialog.findViewById(R.id.bt_s_no).performClick();
        assertFalse(dialog.isShowing());
    }
}
