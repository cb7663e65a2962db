/*
 * Loads the evaluation items for a checkpoint in the background and passes the EvaluationInfo back
 * to ActivityEvaluation.onListBack on the UI thread.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.info.EvaluationInfo;

public class TaskTaskAssessItemList extends AsyncTask<Void, Void, EvaluationInfo> {

	ActivityEvaluation act;
	String checkpointId;

	public TaskTaskAssessItemList(ActivityEvaluation act, String checkpointId) {
		this.act = act;
		this.checkpointId = checkpointId;
	}

	@Override
	protected EvaluationInfo doInBackground(Void... params) {
		EvaluationInfo info = HttpJourey.task_assess_item_list(checkpointId);
		return info;
	}

	@Override
	protected void onPostExecute(EvaluationInfo result) {
		super.onPostExecute(result);
		act.onListBack(result);
	}
}
