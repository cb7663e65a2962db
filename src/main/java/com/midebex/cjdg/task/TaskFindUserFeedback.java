/*
 * Requests the feedback details for one feedback id through HttpTask and returns the list to the
 * activity that created the task.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FeedbackDetail;

import java.util.List;

public class TaskFindUserFeedback extends AsyncTask<Void, Void, List<FeedbackDetail>>{
	String feedBackId;
	ActivityFeedbackpass act;
	public  TaskFindUserFeedback (String feedBackId, ActivityFeedbackpass act) {
		this.feedBackId = feedBackId;
		this.act = act;
	}
	@Override
	protected List<FeedbackDetail> doInBackground(Void... params) {
		return HttpTask.findUserFeedback(feedBackId);
	}
	
	@Override
	protected void onPostExecute(List<FeedbackDetail> result) {
		super.onPostExecute(result);
		// This runs on the UI thread, so the activity can update its views from the list directly.
		act.onListBack(result); 
	}

}
