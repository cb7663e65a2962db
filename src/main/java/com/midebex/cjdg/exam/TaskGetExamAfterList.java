/*
 * Expects params in the order activity, String task id, Integer position. It fetches the answered
 * exam through getExamAfterList and returns the result, even if null, together with the position
 * to act.refreshView.
 */
package com.midebex.cjdg.exam;

import com.midebex.cjdg.task.MyTask_activity;

import net.tsz.afinal.core.AsyncTask;

public class TaskGetExamAfterList extends AsyncTask<Object, Void, ExamInfo> {
	MyTask_activity act;

	@Override
	protected ExamInfo doInBackground(Object... params) {
		act = (MyTask_activity) params[0];
		String taskId = (String) params[1];
		// The third parameter must be an Integer, or the cast throws.
		pos = (Integer) params[2];
		return Http_Exam.getExamAfterList(taskId, act);
	}

	int pos;

	@Override
	protected void onPostExecute(ExamInfo result) {
		super.onPostExecute(result);
		act.refreshView(result, pos);
	}
}
