/*
 * Expects params in the order Exam_renwu_activity, then String task id. It loads the exam through
 * Http_Exam.examine and hands the result, possibly null, to act.refreshView.
 */
package com.midebex.cjdg.exam;

import net.tsz.afinal.core.AsyncTask;

public class TaskGetExamList extends AsyncTask<Object, Void, ExamInfo> {
	Exam_renwu_activity act;

	@Override
	protected ExamInfo doInBackground(Object... params) {
		act = (Exam_renwu_activity) params[0];
		String taskId = (String) params[1];
		return Http_Exam.examine(taskId, act);
	}

	@Override
	protected void onPostExecute(ExamInfo result) {
		super.onPostExecute(result);
		act.refreshView(result);
	}
}
