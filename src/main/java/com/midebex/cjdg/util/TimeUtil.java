package com.midebex.cjdg.util;

import java.util.Locale;

/** Countdown texts of the activity preview. */
public class TimeUtil {

	/** A countdown under two days, "HH:mm:ss" (hours may pass 24). */
	public static String getCountTimeByLong(long millis) {
		long seconds = Math.max(0, millis / 1000);
		return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/** A longer wait, in whole days and hours: "n天n小时". */
	public static String getCountTimeByLongTheme(long millis) {
		long hours = Math.max(0, millis / 1000 / 3600);
		return hours / 24 + "天" + hours % 24 + "小时";
	}
}
