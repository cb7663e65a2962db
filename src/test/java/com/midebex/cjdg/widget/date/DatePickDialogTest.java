/*
 * Sets up a date dialog with a title, a start date, the year-month-day type and a message format,
 * then shows it. It moves the dialog's DatePicker and presses OK, checking that the confirmed date
 * reaches the listener and that the dialog closes. find walks the dialog's view tree depth first
 * to reach the platform widgets, matching by class alone or, for the OK button, also by text.
 */
package com.midebex.cjdg.widget.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.widget.date.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The date picker dialog, set up and confirmed as the create-meeting screen uses it. */
public class DatePickDialogTest extends ScreenTest {

    @Test
    public void showsTheChosenDayAndHandsItToTheCallerOnOk() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickDialog dialog = new DatePickDialog(caller);
        dialog.setTitle("Period");
        dialog.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-03-01"));
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        List<Date> sure = new ArrayList<>();
        dialog.setOnSureLisener(sure::add);
        dialog.show();

        View root = dialog.getWindow().getDecorView();
        // DatePicker months count from 0, so month 4 is May and the confirmed date reads
        // 2025-05-20.
        find(root, DatePicker.class, null).updateDate(2025, 4, 20);
        find(root, Button.class, caller.getString(android.R.string.ok)).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("2025-05-20", new SimpleDateFormat("yyyy-MM-dd").format(sure.get(0)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        // A text match casts to Button, so text is passed only when searching for a Button; with
        // null text the first instance of the class in pre-order is returned.
        if (type.isInstance(v) && (text == null || text.contentEquals(((Button) v).getText()))) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        // Null when neither this view nor any of its descendants matches.
        return null;
    }
}
