package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.TaskInfo;

public class TaskAccountingTask extends AsyncTask<Object, Void, Boolean> {

	ActivityTaskMsge act;
	TaskInfo taskInfo;

	@Override
	protected Boolean doInBackground(Object... params) {
		// params must be {ActivityTaskMsge, TaskInfo} in that order. Both are kept for
		// onPostExecute.
		act = (ActivityTaskMsge) params[0];
		taskInfo = (TaskInfo) params[1];
		return TaskHttp.accountingTask(act, taskInfo.getTaskId() + "");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Returns the same taskInfo with the result.
		act.refreshView(result,taskInfo);
	}

}
