/*
 * Fetches exercise info for a path and checkpoint and passes it to FragmentTrain.onInfoBack. It
 * mirrors the exam-info task and differs only in the request it calls and the fragment it reports
 * to.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoExercise;

public class TaskCkExerciseInfoFind extends
		BaseAsycTask<Void, Void, InfoExercise> {

	FragmentTrain fra;

	String pathId;

	String checkpointId;

	public TaskCkExerciseInfoFind(FragmentTrain fra, String pathId,
			String checkpointId) {
		super();
		this.fra = fra;
		this.pathId = pathId;
		this.checkpointId = checkpointId;
	}

	@Override
	protected InfoExercise doInBackground(Void... params) {

		return HttpJourey.ck_exercise_info_find(pathId, checkpointId);
	}

	@Override
	protected void onPostExecute(InfoExercise result) {
		super.onPostExecute(result);

		fra.onInfoBack(result);
	}
}
