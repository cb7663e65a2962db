/*
 * Fetches the feedback display data for a task id in the background and hands it to
 * FeedbackShowActivity.updateView; params are the activity, then the task id string.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;

public class TaskGetFeedbackShow extends AsyncTask<Object, Void, FeedbackShowInfo> {

	FeedbackShowActivity act;

	@Override
	protected FeedbackShowInfo doInBackground(Object... params) {
		act = (FeedbackShowActivity) params[0];
		String taskId = (String) params[1];
		return TaskHttp.getFeedbackList(act, taskId);
	}

	@Override
	protected void onPostExecute(FeedbackShowInfo result) {
		super.onPostExecute(result);
		act.updateView(result);
	}

}
