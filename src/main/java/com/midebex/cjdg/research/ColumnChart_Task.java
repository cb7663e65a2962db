/*
 * Loads a survey's statistics off the UI thread with HTTP_Resea.findResearchStatistic, then passes
 * the result, possibly null, to ActivityColumnChart.getData on the UI thread.
 */
package com.midebex.cjdg.research;

import android.os.AsyncTask;

import java.util.List;

public class ColumnChart_Task extends AsyncTask<Object, Void, List<ColumnInfo>> {

	ActivityColumnChart  activity;
	long researchId;
	public ColumnChart_Task(ActivityColumnChart  activity,long researchId) {
		this.activity = activity;
		this.researchId=researchId;
	}

	@Override
	protected List<ColumnInfo> doInBackground(Object... params) {
		return HTTP_Resea.findResearchStatistic(activity,researchId);
	}

	@Override
	protected void onPostExecute(List<ColumnInfo> result) {
		super.onPostExecute(result);
		activity.getData(result);
	}

}
