package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;
import com.midebex.cjdg.task.TaskInfo;

import java.util.List;

public class TaskGetCurUserGameTaskListSubmit extends AsyncTask<Object, Void, List<TaskInfo>> {

	ActivityTaskMsge act;
	boolean needClear;

	@Override
	protected List<TaskInfo> doInBackground(Object... params) {
		// params must be {ActivityTaskMsge, Integer page, Integer rows, Boolean needClear}.
		act = (ActivityTaskMsge) params[0];
		int page = (Integer) params[1];
		int rows = (Integer) params[2];
		// Kept so that onPostExecute can hand the same flag back to updateData.
		needClear = (Boolean) params[3];
		return TaskHttp.getCurUserGameTaskListSubmit(act, page, rows);
	}

	@Override
	protected void onPostExecute(List<TaskInfo> result) {
		super.onPostExecute(result);
		// 刷新视图
		act.updateData(result, needClear);

	}

}
