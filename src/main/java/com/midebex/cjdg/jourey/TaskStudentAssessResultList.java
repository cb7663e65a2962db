/*
 * Fetches a student's evaluation results for one checkpoint in the background and returns the
 * EvaluationInfo to ActivityEvaluationResultStudent.onListBack once the request completes.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.info.EvaluationInfo;

public class TaskStudentAssessResultList extends AsyncTask<Void, Void, EvaluationInfo> {

	ActivityEvaluationResultStudent act;
	String checkpointId;

	public TaskStudentAssessResultList(ActivityEvaluationResultStudent act, String checkpointId) {
		this.act = act;
		this.checkpointId = checkpointId;
	}

	@Override
	protected EvaluationInfo doInBackground(Void... params) {
		return HttpJourey.student_assess_result_list(checkpointId);
	}

	@Override
	protected void onPostExecute(EvaluationInfo result) {
		super.onPostExecute(result);
		act.onListBack(result);
	}

}
