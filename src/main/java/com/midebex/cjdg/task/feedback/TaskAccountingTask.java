/*
 * Sends an accounting request for one task off the main thread. The boolean result goes back to
 * the screen that started it, either a TaskMsgeFragment or an ActivityTaskMsge.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.TaskInfo;

public class TaskAccountingTask extends AsyncTask<Object, Void, Boolean> {

	ActivityTaskMsge act;
	TaskMsgeFragment fragment;
	TaskInfo taskInfo;

	@Override
	protected Boolean doInBackground(Object... params) {
		// params must be {ActivityTaskMsge or TaskMsgeFragment, TaskInfo} in that order. Both are
		// kept for onPostExecute.
		taskInfo = (TaskInfo) params[1];
		// The fragment branch uses its host activity as the request context; any other first
		// parameter is cast to ActivityTaskMsge.
		if (params[0] instanceof TaskMsgeFragment) {
			fragment = (TaskMsgeFragment) params[0];
			return TaskHttp.accountingTask(fragment.getActivity(), taskInfo.getTaskId() + "");
		}
		act = (ActivityTaskMsge) params[0];
		return TaskHttp.accountingTask(act, taskInfo.getTaskId() + "");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// fragment is set only in the fragment branch, so null here means an activity started the
		// task.
		if (fragment != null) {
			fragment.refreshView(result, taskInfo);
		} else {
			act.refreshView(result,taskInfo);
		}
	}

}
