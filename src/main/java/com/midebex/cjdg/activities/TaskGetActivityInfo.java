/*
 * Loads one activity's details through HttpActivities.getActivityInfo in the background and
 * delivers the InfoActivities, or null on any failure, to onActBack on the UI thread.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import android.os.AsyncTask;

public class TaskGetActivityInfo extends AsyncTask<Void, Void, InfoActivities> {

	ActivitiesDetailsActivity act;
	String activityId;

	public TaskGetActivityInfo(ActivitiesDetailsActivity act, String activityId) {
		this.act = act;
		this.activityId = activityId;
	}

	@Override
	protected InfoActivities doInBackground(Void... params) {
		return HttpActivities.getActivityInfo(act, activityId);
	}

	@Override
	protected void onPostExecute(InfoActivities result) {
		super.onPostExecute(result);
		act.onActBack(result);
	}

}
