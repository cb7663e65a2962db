package com.midebex.cjdg.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Today's date as text, the weekday, and day counts. */
public class DateFormUtil {

	/** "YearFormat": yyyy-MM-dd HH:mm; "DayFormat" and anything else: yyyy年MM月dd日. */
	public static String getCurrentDateStr(String type) {
		String pattern = "YearFormat".equals(type) ? "yyyy-MM-dd HH:mm" : "yyyy年MM月dd日";
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
	}

	/** Today's weekday, e.g. "星期一". */
	public static String getWeek() {
		String[] days = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		return days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** Whether a "yyyy-MM-dd..." time falls on today. */
	public static boolean isSameDate1(String time) {
		if (time == null || time.length() < 10) {
			return false;
		}
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
		return today.equals(time.substring(0, 10));
	}

	/** Whole days from start to end (negative when end is earlier); the day parse declares ParseException as its callers expect. */
	public static int longOfTwoDate(Date start, Date end) throws ParseException {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		long from = day.parse(day.format(start)).getTime();
		long to = day.parse(day.format(end)).getTime();
		return (int) Math.round((to - from) / (24 * 3600 * 1000.0));
	}
}
