/*
 * Shows the date and time pickers in an AlertDialog. The starting moment comes from dateChose if
 * it parses, otherwise from the current time. The DatePicker is bounded by the inherited minimum
 * and maximum settings. OK hands the picked values to the listener with the month shifted to 1 to
 * 12, and Cancel only closes the dialog.
 */
package com.midebex.cjdg.pkactivity.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Picks a day and a time of day (24 hours) within the settings of DatePickerDialog, in one dialog. */
public class DateTimePickerDialog extends DatePickerDialog {

    public void showDialog(Activity activity) {
        Calendar c = Calendar.getInstance();
        // A null dateChose keeps the current time. A string that fails to parse is logged and also
        // keeps it; a dash-separated day fails, for example, because the pattern expects dots.
        if (dateChose != null) {
            try {
                c.setTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).parse(dateChose));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final DatePicker datePicker = new DatePicker(activity);
        Calendar min = Calendar.getInstance();
        // Calendar months are 0-based, so minMonth 1 becomes 0 (January). With the defaults, the
        // earliest pickable moment is the first day of minYear at 00:00:00.
        min.set(minYear, minMonth - 1, minDay, 0, 0, 0);
        Calendar max = Calendar.getInstance();
        // The latest pickable moment is the last second of the last day of maxYear, so maxYear
        // itself is included.
        max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
        // updateDate takes the 0-based month straight from Calendar, so no shift is needed here.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(true);
        // setHour and setMinute exist from API level 23 on.
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        new AlertDialog.Builder(activity).setTitle(title).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null listener, OK just closes the dialog.
                        if (listener != null) {
                            // getMonth is 0-based, hence the +1: a picked March reads 2 and is
                            // passed on as 3. Only the date-time callback is called here, never
                            // onDatePickCompleted.
                            listener.onDateTimePickCompleted(datePicker.getYear(), datePicker.getMonth() + 1,
                                    datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
