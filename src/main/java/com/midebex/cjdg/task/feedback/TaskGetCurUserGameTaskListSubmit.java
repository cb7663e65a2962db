/*
 * Loads one page of the current user's submitted game tasks in the background. The page goes to
 * the fragment or activity that started the load.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.TaskInfo;

import java.util.List;

public class TaskGetCurUserGameTaskListSubmit extends AsyncTask<Object, Void, List<TaskInfo>> {

	ActivityTaskMsge act;
	TaskMsgeFragment fragment;
	boolean needClear;

	@Override
	protected List<TaskInfo> doInBackground(Object... params) {
		// params are {ActivityTaskMsge, Integer page, Integer rows, Boolean needClear} or
		// {TaskMsgeFragment, Integer page, Integer rows}.
		int page = (Integer) params[1];
		int rows = (Integer) params[2];
		if (params[0] instanceof TaskMsgeFragment) {
			fragment = (TaskMsgeFragment) params[0];
			return TaskHttp.getCurUserGameTaskListSubmit(fragment.getActivity(), page, rows);
		}
		act = (ActivityTaskMsge) params[0];
		// needClear is read only in the activity branch, so a fragment call may pass three
		// parameters; for fragments it stays false.
		needClear = (Boolean) params[3];
		return TaskHttp.getCurUserGameTaskListSubmit(act, page, rows);
	}

	@Override
	protected void onPostExecute(List<TaskInfo> result) {
		super.onPostExecute(result);
		// 刷新视图
		if (fragment != null) {
			// The fragment receives only the list, while the activity also gets needClear.
			fragment.updateData(result);
		} else {
			act.updateData(result, needClear);
		}

	}

}
