/*
 * Files a report in the background and hands the integer result back to the screen that started
 * it. When type is 1 the activity is treated as a Forum_activity; otherwise it is treated as a
 * Froum_detail_activity. The cast is done in doInBackground and reused in onPostExecute, so
 * execute() must run before the callback can reach report().
 */
package com.midebex.cjdg.forum;

import android.app.Activity;
import android.os.AsyncTask;

public class Task_report extends AsyncTask<Object, Void, Integer> {
	Activity activity;
	long rUserTo;
	int activityId;
	int topicId;
	int type;

	public Task_report(long rUserTo, int activityId, int topicId, int type,
			Activity activity) {
		this.rUserTo = rUserTo;
		this.activityId = activityId;
		this.topicId = topicId;
		this.type = type;
		this.activity = activity;
	}

	Forum_activity act;
	Froum_detail_activity acty;

	@Override
	protected Integer doInBackground(Object... params) {
		Integer integer;
		if (type == 1) {
			// The cast throws ClassCastException if the activity passed in does not match type.
			act = (Forum_activity) activity;
			integer = HTTP_Froum.addBbsReport(act, rUserTo, activityId,
					topicId, 1);
		} else {
			acty = (Froum_detail_activity) activity;
			integer = HTTP_Froum.addBbsReport(acty, rUserTo, activityId,
					topicId, 1);
		}
		return integer;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (type == 1) {
			act.report(result);
		} else {
			acty.report(result);
		}

	}
}
