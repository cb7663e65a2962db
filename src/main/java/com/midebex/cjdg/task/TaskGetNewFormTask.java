/*
 * Loads the form items of a main task in the background through TaskHttp.getNewFormTask and passes
 * the result unchanged to ActivityTaskShare.onDataResult. Any other calling activity receives
 * nothing.
 */
package com.midebex.cjdg.task;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.List;

public class TaskGetNewFormTask extends AsyncTask<Object, Void, List<MainTaskInfo>> {
	String type;
	Activity act;
	String mainTaskId;

	public TaskGetNewFormTask(Activity act, String type, String mainTaskId) {
		this.type = type;
		this.act = act;
		this.mainTaskId = mainTaskId;
	}

	@Override
	protected List<MainTaskInfo> doInBackground(Object... params) {
		return TaskHttp.getNewFormTask(act, type, mainTaskId);
	}

	@Override
	protected void onPostExecute(List<MainTaskInfo> result) {
		super.onPostExecute(result);
		if (act instanceof ActivityTaskShare) {
			((ActivityTaskShare) act).onDataResult(result);
		}
	}
}
