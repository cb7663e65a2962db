/*
 * Fetches one page of the user's mission list as FeedbackDetail items off the UI thread and passes
 * it to the fragment's onListBack. No clear or refresh flag travels with the result, so the
 * callback receives only the list.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FeedbackDetail;

import java.util.List;

public class TaskGetUserMissionList extends
		AsyncTask<Void, Void, List<FeedbackDetail>> {

	String page;
	String rows;

	FragmentAnalyze fra;

	public TaskGetUserMissionList(String page, String rows, FragmentAnalyze fra) {
		super();
		this.page = page;
		this.rows = rows;
		this.fra = fra;
	}

	@Override
	protected List<FeedbackDetail> doInBackground(Void... params) {
		return HttpDisplay.getUserMissionList(page, rows);
	}

	@Override
	protected void onPostExecute(List<FeedbackDetail> result) {
		super.onPostExecute(result);
		fra.onListBack(result);
	}

}
