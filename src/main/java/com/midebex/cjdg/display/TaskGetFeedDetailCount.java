/*
 * Fetches feedback counts for one task id off the UI thread and passes the resulting
 * InfoFeedbackTask to the fragment's onInfoBack on the UI thread.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoFeedbackTask;

public class TaskGetFeedDetailCount extends
		AsyncTask<Void, Void, InfoFeedbackTask> {

	FragmentAnalyze fra;
	String sysTaskId;

	public TaskGetFeedDetailCount(String sysTaskId, FragmentAnalyze fra) {
		super();
		this.sysTaskId = sysTaskId;
		this.fra = fra;
	}

	@Override
	protected InfoFeedbackTask doInBackground(Void... params) {
		return HttpDisplay.getFeedDetailCount(sysTaskId);
	}

	@Override
	protected void onPostExecute(InfoFeedbackTask result) {
		super.onPostExecute(result);
		fra.onInfoBack(result);
	}

}
