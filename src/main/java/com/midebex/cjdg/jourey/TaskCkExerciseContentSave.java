/*
 * Saves exercise content given as a JSON string, with checkpoint, path, level, a numeric task type
 * and a criterion, and reports the Boolean outcome to ActivityAddPraphrased.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskCkExerciseContentSave extends
		BaseAsycTask<Void, Void, Boolean> {

	ActivityAddPraphrased act;

	String json;
	String checkpointId;
	String pathId;
	String levelId;
	/**
	 * Kept as an int and passed to the save call as an int, unlike TaskCkExerciseSave, which turns
	 * its type into a String first.
	 */
	int taskType;
	String criterion;

	public TaskCkExerciseContentSave(ActivityAddPraphrased act, String json,
									 String checkpointId, String pathId,
									 String levelId, int taskType, String criterion) {
		super();
		this.act = act;
		this.json = json;
		this.checkpointId = checkpointId;
		this.pathId = pathId;
		this.levelId = levelId;
		this.taskType = taskType;
		this.criterion = criterion;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.ck_exercise_content_save(json, checkpointId, pathId, levelId, taskType, criterion);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}
}
