/*
 * Fetches one page of the current user's task list in the background and hands it, along with the
 * needClear flag, to TaskListFragment.updateData on the main thread.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import java.util.List;

public class TaskGetTakList extends AsyncTask<Object, Void, List<TaskInfo>> {
	TaskListFragment tasklistFm;
	boolean needClear;
	int page, rowss;

	public TaskGetTakList(TaskListFragment tasklistFm, boolean needClear, int page, int rowss) {
		this.tasklistFm = tasklistFm;
		this.needClear = needClear;
		this.page = page;
		this.rowss = rowss;
	}

	@Override
	protected List<TaskInfo> doInBackground(Object... params) {
		// The fragment's activity is read here on the background thread and used as the request
		// context.
		List<TaskInfo> result = TaskHttp.getCurUserGameTaskList(tasklistFm.getActivity(), page, rowss);
		return result;
	}

	@Override
	protected void onPostExecute(List<TaskInfo> result) {
		super.onPostExecute(result);
		tasklistFm.updateData(result, needClear);
	}
}
