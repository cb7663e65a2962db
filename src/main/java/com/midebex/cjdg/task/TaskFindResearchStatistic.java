/*
 * Fetches the statistic columns for one research item by its id through HttpTask and hands the
 * list to the detail activity that started the task.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ColumnInfo;

import java.util.List;

public class TaskFindResearchStatistic extends
		AsyncTask<Void, Void, List<ColumnInfo>> {
	String researchId;
	ActivityResearchDetail act;

	public TaskFindResearchStatistic(ActivityResearchDetail act,
			String researchId) {
		this.act = act;
		this.researchId = researchId;
	}

	@Override
	protected List<ColumnInfo> doInBackground(Void... params) {
		return HttpTask.findResearchStatistic(researchId);
	}

	@Override
	protected void onPostExecute(List<ColumnInfo> result) {
		super.onPostExecute(result);
		// Runs on the UI thread after the request finishes, and passes on whatever the request
		// returned, unchanged.
		act.onListBack(result);
	}
}
