/*
 * Fetches a page of the user's own tasks in the background, with a fixed page size of 10. Params
 * are the activity, an Integer page, a Boolean needClear and a String name filter. The result goes
 * to getCourseInfoList.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import java.util.List;

public class Task_My_task extends AsyncTask<Object, Void, List<TaskInfo>> {
	MyTask_activity act;
	boolean needClear;

	@Override
	protected List<TaskInfo> doInBackground(Object... params) {
		act = (MyTask_activity) params[0];
		int page = (Integer) params[1];
		 needClear=(Boolean) params[2];
		 String TaskName=(String) params[3];
		return TaskHttp.getMyTaskList(act, page, 10,TaskName);
	}

	@Override
	protected void onPostExecute(List<TaskInfo> result) {
		super.onPostExecute(result);
		act.getCourseInfoList(result, needClear);
	}
}
