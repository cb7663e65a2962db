/*
 * Sends the like request in the background; with no onPostExecute, its 1-or-0 result reaches no
 * callback here.
 */
package com.midebex.cjdg.activities;

import android.app.Activity;
import android.os.AsyncTask;

public class TaskOrDelBbsFavour extends AsyncTask<Void, Void, Integer> {

	Activity act;
	String activityId;

	public TaskOrDelBbsFavour(Activity act, String activityId) {
		this.act = act;
		this.activityId = activityId;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return HttpActivities.addOrDelBbsFavour(act, activityId);
	}

}
