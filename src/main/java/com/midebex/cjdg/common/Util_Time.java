/*
 * Shared date formats plus a helper that renders the current time as year-month-day hour:minute
 * through f_time. The formats are public static SimpleDateFormat instances in the default locale,
 * so every caller shares them.
 */
package com.midebex.cjdg.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util_Time {

	public static String getTimeNow() {
		Date datenow = new Date(System.currentTimeMillis());
		DateFormat.getDateTimeInstance();
		return Util_Time.f_time.format(datenow);
	}

	public static DateFormat f_date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
	public static DateFormat f_time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
	public static DateFormat f_mtime = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

}
