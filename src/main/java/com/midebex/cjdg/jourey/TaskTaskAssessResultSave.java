/*
 * Sends a completed task evaluation (ids, comment, user, flag, star, assessId and objs) to the
 * server in the background, then reports the Boolean result to ActivityEvaluation.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskTaskAssessResultSave extends AsyncTask<Void, Void, Boolean> {

	ActivityEvaluation act;
	String taskId;
	String pathId;
	String levelId;
	String checkpointId;
	String assessId;
	String comment;
	String userId;
	String flag;
	String star;
	String objs;

	/**
	 * The parameter order matches the HttpJourey call below, with comment before userId and
	 * assessId after star, not the order the fields are declared in, so callers must pass values
	 * in this order.
	 */
	public TaskTaskAssessResultSave(ActivityEvaluation act, String taskId,
			String pathId, String levelId, String checkpointId, String comment,
			String userId, String flag, String star, String assessId,
			String objs) {
		this.act = act;
		this.taskId = taskId;
		this.pathId = pathId;
		this.levelId = levelId;
		this.checkpointId = checkpointId;
		this.comment = comment;
		this.userId = userId;
		this.flag = flag;
		this.objs = objs;
		this.star = star;
		this.assessId = assessId;

	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.task_assess_result_save(taskId, pathId, levelId,
				checkpointId, comment, userId, flag, star, assessId, objs);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}
}
