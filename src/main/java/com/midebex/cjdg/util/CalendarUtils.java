/*
 * Writes events with an alert reminder into the device calendar, then checks for them or deletes
 * them by an exact match on title, description and start time. Every call first needs either a
 * calendar id from calendarId or the shared MATCH clause. Add and delete report to an optional
 * listener instead of returning a value, while the check returns a boolean. A missing calendar
 * permission in the lookup, check or delete comes out as no calendar, false or "not found".
 */
package com.midebex.cjdg.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/** Reminders in the phone's calendar, found again by title, description and start time. */
public class CalendarUtils {

	/** Hears whether a calendar change went through. */
	public interface OnCalendarRemindListener {
		void onSuccess();

		void onFailed(String reason);
	}

	/** The first calendar of the device, -1 when there is none (or no permission). */
	static long calendarId(Context context) {
		// Only the first row's id is used, so on a device with several calendars the event goes
		// into whichever one the provider lists first. The try-with-resources closes the cursor on
		// every path.
		try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
				new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
			if (c != null && c.moveToFirst()) {
				return c.getLong(0);
			}
		} catch (SecurityException e) {
			return -1;
		}
		return -1;
	}

	/** An event from start to end with an alarm remindMinutes before it. */
	public static void addCalendarEventRemind(Context context, String title, String description, long start, long end,
			int remindMinutes, OnCalendarRemindListener listener) {
		// A negative id from calendarId stops the add before any insert and reports "no calendar".
		long calId = calendarId(context);
		if (calId < 0) {
			if (listener != null) {
				listener.onFailed("no calendar");
			}
			return;
		}
		ContentValues event = new ContentValues();
		event.put(CalendarContract.Events.CALENDAR_ID, calId);
		event.put(CalendarContract.Events.TITLE, title);
		event.put(CalendarContract.Events.DESCRIPTION, description);
		event.put(CalendarContract.Events.DTSTART, start);
		event.put(CalendarContract.Events.DTEND, end);
		event.put(CalendarContract.Events.HAS_ALARM, 1);
		event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
		if (uri == null) {
			if (listener != null) {
				listener.onFailed("insert failed");
			}
			return;
		}
		ContentValues reminder = new ContentValues();
		// The reminder is tied to the new event by the id at the end of the returned URI; a URI
		// ending in /events/42 gives event 42.
		reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
		reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
		reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
		context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
		if (listener != null) {
			// onSuccess is called once the event row exists and the reminder insert has been made.
			listener.onSuccess();
		}
	}

	/**
	 * Shared by checkEventIs and deleteCalendarEventRemind. All three values must be equal, so
	 * finding an event again needs the same title, description and millisecond start it was added
	 * with. The start is passed as its decimal string.
	 */
	private static final String MATCH = CalendarContract.Events.TITLE + " = ? AND " + CalendarContract.Events.DESCRIPTION
			+ " = ? AND " + CalendarContract.Events.DTSTART + " = ?";

	/** Whether such an event is in the calendar. */
	public static boolean checkEventIs(Context context, String title, String description, long start) {
		try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
				new String[]{CalendarContract.Events._ID}, MATCH, new String[]{title, description, String.valueOf(start)},
				null)) {
			// True when at least one row matches; a null cursor counts as no match.
			return c != null && c.getCount() > 0;
		} catch (SecurityException e) {
			return false;
		}
	}

	public static void deleteCalendarEventRemind(Context context, String title, String description, long start,
			OnCalendarRemindListener listener) {
		int rows;
		try {
			// Every matching event is deleted, so duplicates added with the same three values are
			// all removed at once.
			rows = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, MATCH,
					new String[]{title, description, String.valueOf(start)});
		} catch (SecurityException e) {
			// A refused permission counts as zero rows, so the listener hears "not found" instead
			// of the caller getting an exception.
			rows = 0;
		}
		if (listener != null) {
			if (rows > 0) {
				listener.onSuccess();
			} else {
				listener.onFailed("not found");
			}
		}
	}
}
