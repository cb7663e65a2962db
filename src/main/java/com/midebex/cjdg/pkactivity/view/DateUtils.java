package com.midebex.cjdg.pkactivity.view;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Days as "yyyy-MM-dd" text, so two times can be compared by their day. */
public class DateUtils {

	private static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
	}

	/** The day that lies offset days from date (-1: the day before). */
	public static String getCalculateDay(Date date, int offset) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, offset);
		return day(c.getTime());
	}

	/** The day of a time in milliseconds. */
	public static String getFormatLineDate(long millis) {
		return day(new Date(millis));
	}
}
