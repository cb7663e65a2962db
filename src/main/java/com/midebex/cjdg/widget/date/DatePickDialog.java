package com.midebex.cjdg.widget.date;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.midebex.cjdg.widget.date.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog to pick a date (DateType.TYPE_YMD) or a date and time (DateType.TYPE_ALL). It opens at
 * the start date (now by default), offers the years within the year limit around it (no limit
 * for 0), shows the current choice in the message format, and gives the choice to the sure
 * listener when confirmed.
 */
public class DatePickDialog extends Dialog {

    private final Calendar calendar = Calendar.getInstance();
    private DateType type = DateType.TYPE_ALL;
    private int yearLimit;
    private String title;
    private String messageFormat = "yyyy-MM-dd HH:mm";
    private OnSureLisener onSureLisener;
    private TextView messageView;

    public DatePickDialog(Context context) {
        super(context);
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title == null ? null : title.toString();
    }

    @Override
    public void setTitle(int titleId) {
        this.title = getContext().getString(titleId);
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setStartDate(Date startDate) {
        if (startDate != null) {
            calendar.setTime(startDate);
        }
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    /** The date as chosen so far. */
    public Date getSelectDate() {
        return calendar.getTime();
    }

    @Override
    public void show() {
        setContentView(buildContent());
        super.show();
    }

    private LinearLayout buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(16);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);
        }
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (yearLimit > 0) {
            Calendar min = (Calendar) calendar.clone();
            min.add(Calendar.YEAR, -yearLimit);
            Calendar max = (Calendar) calendar.clone();
            max.add(Calendar.YEAR, yearLimit);
            datePicker.setMinDate(min.getTimeInMillis());
            datePicker.setMaxDate(max.getTimeInMillis());
        }
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    updateMessage();
                });
        root.addView(datePicker);

        if (type == DateType.TYPE_ALL) {
            TimePicker timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                updateMessage();
            });
            root.addView(timePicker);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setText(android.R.string.ok);
        sure.setOnClickListener(v -> {
            dismiss();
            if (onSureLisener != null) {
                onSureLisener.onSure(calendar.getTime());
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        updateMessage();
        return root;
    }

    private void updateMessage() {
        if (messageView != null && messageFormat != null) {
            messageView.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(calendar.getTime()));
        }
    }
}
