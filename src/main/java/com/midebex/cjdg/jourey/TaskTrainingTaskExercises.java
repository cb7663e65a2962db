/*
 * Loads a user's exercise list for a checkpoint within a path in the background and returns it to
 * ActivityPersonalDetails.onExerciseListBack, so the same activity can start this task next to the
 * assessment-list task.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoExerciseList;

import java.util.List;

public class TaskTrainingTaskExercises extends
		BaseAsycTask<Void, Void, List<InfoExerciseList>> {

	ActivityPersonalDetails act;
	String userId;
	String checkpointId;
	String pathId;

	public TaskTrainingTaskExercises(ActivityPersonalDetails act,
			String userId, String checkpointId, String pathId) {
		this.act = act;
		this.userId = userId;
		this.checkpointId = checkpointId;
		this.pathId = pathId;
	}

	@Override
	protected List<InfoExerciseList> doInBackground(Void... params) {
		// The argument order is user, checkpoint, then path, which differs from the constructor's
		// field naming by level.
		return HttpJourey.training_task_exercises(userId, checkpointId, pathId);
	}

	@Override
	protected void onPostExecute(List<InfoExerciseList> result) {
		super.onPostExecute(result);
		act.onExerciseListBack(result);
	}

}
