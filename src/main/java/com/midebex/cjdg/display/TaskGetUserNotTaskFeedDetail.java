/*
 * Fetches one page of no-feedback entries for a task id off the UI thread and passes them to the
 * activity's onListBack. The HttpDisplay call takes page and rows before the task id, and
 * needClear is carried unchanged to the callback.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoNoFeedback;

import java.util.List;

public class TaskGetUserNotTaskFeedDetail extends
		AsyncTask<Void, Void, List<InfoNoFeedback>> {

	String page;
	String rows;
	String sysTaskId;
	boolean needClear;

	ActivityUndoList act;

	public TaskGetUserNotTaskFeedDetail(String page, String rows,
			String sysTaskId, ActivityUndoList act, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.sysTaskId = sysTaskId;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoNoFeedback> doInBackground(Void... params) {
		return HttpDisplay.getUserNotTaskFeedDetail(page, rows, sysTaskId);
	}

	@Override
	protected void onPostExecute(List<InfoNoFeedback> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);
	}

}
