/*
 * Plain holder for a date picker's context, date-set listener and two long bounds. The fields stay
 * null and 0 until the setters run, and nothing checks that the start comes before the end.
 */
package com.midebex.cjdg.util;

import android.app.DatePickerDialog;
import android.content.Context;

/** What TextUtil.dataChoseTools needs for a date picker: where, what to call, and the bounds. */
public class DatePickBean {

	private Context context;
	private DatePickerDialog.OnDateSetListener listener;
	private long startTime;
	private long endTime;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public DatePickerDialog.OnDateSetListener getListener() {
		return listener;
	}

	public void setListener(DatePickerDialog.OnDateSetListener listener) {
		this.listener = listener;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
}
