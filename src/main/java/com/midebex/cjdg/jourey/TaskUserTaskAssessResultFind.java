/*
 * Looks up the evaluation result for a task detail at a given path, level and checkpoint in the
 * background. The EvaluationInfo is then passed to ActivityEvaluationResult.onListBack, the same
 * callback that TaskTaskAssessResultList uses.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

import com.midebex.cjdg.info.EvaluationInfo;

public class TaskUserTaskAssessResultFind extends AsyncTask<Void, Void, EvaluationInfo> {

	ActivityEvaluationResult act;
	String pathId;
	String levelId;
	String checkpointId;
	String taskDetailId;

	public TaskUserTaskAssessResultFind(ActivityEvaluationResult act, String pathId, String levelId, String checkpointId,
			String taskDetailId) {
		this.act = act;
		this.pathId = pathId;
		this.levelId = levelId;
		this.checkpointId = checkpointId;
		this.taskDetailId = taskDetailId;
	}

	/**
	 * The argument order is path, level, checkpoint, then taskDetailId, matching the constructor.
	 */
	@Override
	protected EvaluationInfo doInBackground(Void... params) {
		EvaluationInfo info = HttpJourey.user_task_assess_result_find(pathId, levelId, checkpointId, taskDetailId);
		return info;
	}

	@Override
	protected void onPostExecute(EvaluationInfo result) {
		super.onPostExecute(result);
		act.onListBack(result);

	}

}
