/*
 * Requests the feedback display data for one task id through HttpTask and hands it to the feedback
 * activity's list callback.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.FeedbackShowInfo;

public class TaskGetFeedbackList extends BaseAsycTask<Void, Void, FeedbackShowInfo>{
	String newTaskId;
	ActivityFeedback act;
	
	public TaskGetFeedbackList(ActivityFeedback act, String newTaskId) {
		this.act = act;
		this.newTaskId = newTaskId;
	}
	
	@Override
	protected FeedbackShowInfo doInBackground(Void... params) {
		return HttpTask.getFeedbackList(newTaskId);
	}
	
	@Override
	protected void onPostExecute(FeedbackShowInfo result) {
		super.onPostExecute(result);
		// The activity receives the result exactly as the request returned it.
		act.onFeedListBack(result);
	}
}
