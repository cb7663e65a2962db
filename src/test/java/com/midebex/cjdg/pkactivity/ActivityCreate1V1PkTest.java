package com.midebex.cjdg.pkactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.midebex.cjdg.R;
import org.robolectric.shadows.ShadowDialog;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Creating a 1V1 PK, opened from the PK list's create button (ActivityPKInterface). */
public class ActivityCreate1V1PkTest extends ScreenTest {

    @Test
    public void theStartTimePickerWritesTheChosenDateAndTime() throws Exception {
        ActivityCreate1V1Pk screen = Robolectric.buildActivity(ActivityCreate1V1Pk.class, new Intent(app, ActivityCreate1V1Pk.class)).setup().get();

        screen.findViewById(R.id.ll_pk_starttime).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup pickers = (ViewGroup) ((DatePicker) find(dialog.getWindow().getDecorView(), DatePicker.class)).getParent();
        ((DatePicker) pickers.getChildAt(0)).updateDate(2030, 4, 7);
        ((TimePicker) pickers.getChildAt(1)).setHour(9);
        ((TimePicker) pickers.getChildAt(1)).setMinute(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2030-05-07 09:05", ((TextView) screen.findViewById(R.id.pk_ed_starttime)).getText().toString());
    }

    @Test
    public void theWatchSettingIsChosenFromItsList() throws Exception {
        ActivityCreate1V1Pk screen = Robolectric.buildActivity(ActivityCreate1V1Pk.class, new Intent(app, ActivityCreate1V1Pk.class)).setup().get();

        screen.findViewById(R.id.ll_ranging_see).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);

        assertEquals(screen.getString(R.string.no_watch), ((TextView) screen.findViewById(R.id.switch_btn_top)).getText().toString());
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }
}
