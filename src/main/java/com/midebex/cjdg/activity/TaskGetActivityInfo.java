/*
 * Loads the details of one activity by id off the UI thread, then calls onActivityBack on the
 * owning ActivityActivitiesDetails with the result.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoActivities;

/**
 * 获取活动详情
 */
public class TaskGetActivityInfo extends BaseAsycTask<Void, Void, InfoActivities> {

	ActivityActivitiesDetails act;

	String activityId;

	public TaskGetActivityInfo(ActivityActivitiesDetails act, String activityId) {
		this.act = act;
		this.activityId = activityId;
	}

	@Override
	protected InfoActivities doInBackground(Void... params) {

		return HttpActivity.getActivityInfo(activityId);
	}

	protected void onPostExecute(InfoActivities result) {
		super.onPostExecute(result);
		// Runs on the UI thread, so the activity can update its views directly.
		act.onActivityBack(result);
	}
}
