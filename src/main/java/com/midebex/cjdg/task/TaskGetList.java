/*
 * Fetches one page of tasks off the main thread through HttpMain.findShowNewTaskList, then hands
 * the list and the needClear flag to the activity's onTaskListBack on the main thread.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskGetList extends AsyncTask<Void, Void, List<InfoTask>> {

	ActivityTaskList act;

	String page, rows;
	/**
	 * Passed back unchanged with the result, so the activity can choose whether to replace its
	 * list or append this page.
	 */
	boolean needClear;

	public TaskGetList(ActivityTaskList act, String page, String rows,
			boolean needClear) {
		this.act = act;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoTask> doInBackground(Void... params) {
		return HttpMain.findShowNewTaskList(page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoTask> result) {
		super.onPostExecute(result);
		act.onTaskListBack(result, needClear);
	}
}
