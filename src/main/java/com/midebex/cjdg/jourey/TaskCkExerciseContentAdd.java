/*
 * Sends an evaluation of one exercise content for a student, with a comment and status, tied to a
 * path, checkpoint and level, and reports success to ActivityEvaluationPraphrased.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskCkExerciseContentAdd extends
		BaseAsycTask<Void, Void, Boolean> {

	ActivityEvaluationPraphrased act;

	/**
	 * All eight Strings are forwarded unchanged in declaration order, and the constructor takes
	 * them in that same order; a mismatch among the three lists would silently swap values.
	 */
	String exerciseId;
	String exerciseContentId;
	String studentId;
	String comment;
	String status;
	String pathId;
	String checkpointId;
	String levelId;


	public TaskCkExerciseContentAdd(ActivityEvaluationPraphrased act, String exerciseId,
									String exerciseContentId, String studentId, String comment,
									String status, String pathId, String checkpointId,
									String levelId) {
		super();
		this.act = act;
		this.exerciseId = exerciseId;
		this.exerciseContentId = exerciseContentId;
		this.studentId = studentId;
		this.comment = comment;
		this.status = status;
		this.pathId = pathId;
		this.checkpointId = checkpointId;
		this.levelId = levelId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.ck_exercise_content_add(exerciseId, exerciseContentId, studentId, comment, status, pathId, checkpointId, levelId);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}
}
