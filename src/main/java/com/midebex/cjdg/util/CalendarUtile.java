package com.midebex.cjdg.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/** One-hour meeting and course reminders in the phone's calendar. */
public class CalendarUtile {

	/** Adds an event titled title at time with a 10-minute alarm; its id, or "" when it failed. */
	public static String addCalendar(Context context, String title, long time) {
		long calId = CalendarUtils.calendarId(context);
		if (calId < 0) {
			return "";
		}
		ContentValues event = new ContentValues();
		event.put(CalendarContract.Events.CALENDAR_ID, calId);
		event.put(CalendarContract.Events.TITLE, title);
		event.put(CalendarContract.Events.DTSTART, time);
		event.put(CalendarContract.Events.DTEND, time + 3600 * 1000L);
		event.put(CalendarContract.Events.HAS_ALARM, 1);
		event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
		if (uri == null) {
			return "";
		}
		long id = ContentUris.parseId(uri);
		ContentValues reminder = new ContentValues();
		reminder.put(CalendarContract.Reminders.EVENT_ID, id);
		reminder.put(CalendarContract.Reminders.MINUTES, 10);
		reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
		context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
		return String.valueOf(id);
	}

	/** Removes the events with that id or that title; whether any was removed. */
	public static boolean deleteCalendarEvent(Context context, String idOrTitle) {
		try {
			return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
					CalendarContract.Events._ID + " = ? OR " + CalendarContract.Events.TITLE + " = ?",
					new String[]{idOrTitle, idOrTitle}) > 0;
		} catch (SecurityException e) {
			return false;
		}
	}
}
