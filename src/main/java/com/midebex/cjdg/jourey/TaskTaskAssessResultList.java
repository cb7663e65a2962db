/*
 * Fetches the evaluation results for one task id in the background and returns the EvaluationInfo
 * to ActivityEvaluationResult.onListBack when the task finishes.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.info.EvaluationInfo;

public class TaskTaskAssessResultList extends AsyncTask<Void, Void, EvaluationInfo> {

	ActivityEvaluationResult act;
	String taskId;

	public TaskTaskAssessResultList(ActivityEvaluationResult act, String taskId) {
		this.act = act;
		this.taskId = taskId;
	}

	@Override
	protected EvaluationInfo doInBackground(Void... params) {
		EvaluationInfo info = HttpJourey.task_assess_result_list(taskId);
		return info;
	}

	@Override
	protected void onPostExecute(EvaluationInfo result) {
		super.onPostExecute(result);
		act.onListBack(result);
	}

}
