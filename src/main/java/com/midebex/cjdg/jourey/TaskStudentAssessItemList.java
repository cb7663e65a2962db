/*
 * Loads the evaluation items for one checkpoint in the background and passes the EvaluationInfo to
 * ActivityEvaluationStudent.onListBack on the UI thread.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.info.EvaluationInfo;

public class TaskStudentAssessItemList extends AsyncTask<Void, Void, EvaluationInfo> {

	ActivityEvaluationStudent act;
	String checkpointId;

	public TaskStudentAssessItemList(ActivityEvaluationStudent act, String checkpointId) {
		this.act = act;
		this.checkpointId = checkpointId;
	}

	@Override
	protected EvaluationInfo doInBackground(Void... params) {
		return HttpJourey.student_assess_item_list(checkpointId);
	}

	@Override
	protected void onPostExecute(EvaluationInfo result) {
		super.onPostExecute(result);
		act.onListBack(result);
	}

}
