/*
 * Fetches a user's feedback details by feedback id in the background and passes the list to
 * ActivityFeedbackTask.updateView.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.function.guide.FeedbackDetail;
import com.midebex.cjdg.function.guide.HTTP_feedback;

import java.util.List;

public class TaskFindUserFeedback extends AsyncTask<Object, Void, List<FeedbackDetail>> {

	ActivityFeedbackTask act;

	@Override
	protected List<FeedbackDetail> doInBackground(Object... params) {
		// params must be the activity followed by the feedback id string; the activity is kept for
		// onPostExecute.
		act = (ActivityFeedbackTask) params[0];
		String feedBackId = (String) params[1];
		return HTTP_feedback.findUserFeedback(act, feedBackId);
	}


	@Override
	protected void onPostExecute(List<FeedbackDetail> result) {
		super.onPostExecute(result);
		act.updateView(result);
	}

}
