package com.midebex.cjdg.pkactivity.view.dialog;

import android.content.Context;

/**
 * The settings of a date picker: title, the earliest (minYear/minMonth/minDay) and the latest
 * (maxYear) day that can be picked, the day it opens on ("yyyy.MM.dd HH:mm"), and the listener that
 * gets the picked values (month 1 to 12). Builder.Timebuild() makes the picker of a day and a time.
 */
public class DatePickerDialog {

    public enum DatePickerMode {
        YEAR, MONTH, DAY
    }

    public interface OnDatePickedListener {
        void onDatePickCompleted(int year, int month, int dayOfMonth, String dateDesc);

        void onDateTimePickCompleted(int year, int month, int day, int hourOfMonth, int minute);
    }

    protected Context context;
    protected OnDatePickedListener listener;
    protected String title;
    protected int minYear = 1900, minMonth = 1, minDay = 1, maxYear = 2100;
    protected DatePickerMode mode = DatePickerMode.DAY;
    protected String dateChose;

    public static class Builder {
        private final DatePickerDialog dialog = new DateTimePickerDialog();

        public Builder(Context context, OnDatePickedListener listener) {
            dialog.context = context;
            dialog.listener = listener;
        }

        public Builder textTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder minYear(int minYear) {
            dialog.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            dialog.maxYear = maxYear;
            return this;
        }

        public Builder minMonth(int minMonth) {
            dialog.minMonth = minMonth;
            return this;
        }

        public Builder minDay(int minDay) {
            dialog.minDay = minDay;
            return this;
        }

        public Builder setMode(DatePickerMode mode) {
            dialog.mode = mode;
            return this;
        }

        public Builder dateChose(String dateChose) {
            dialog.dateChose = dateChose;
            return this;
        }

        public DatePickerDialog Timebuild() {
            return dialog;
        }
    }
}
