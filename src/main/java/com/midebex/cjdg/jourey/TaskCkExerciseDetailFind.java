/*
 * Fetches exercise detail for one content id and passes it to ActivityPraphrasedList.onInfoBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoExerciseList;

public class TaskCkExerciseDetailFind extends
		BaseAsycTask<Void, Void, InfoExerciseList> {

	ActivityPraphrasedList act;

	String contentId;


	public TaskCkExerciseDetailFind(ActivityPraphrasedList act, String contentId) {
		super();
		this.act = act;
		this.contentId = contentId;
	}

	@Override
	protected InfoExerciseList doInBackground(Void... params) {

		return HttpJourey.ck_exercise_detail_find(contentId);
	}

	@Override
	protected void onPostExecute(InfoExerciseList result) {
		super.onPostExecute(result);

		// There is no type dispatch here, so this task only works when started with an
		// ActivityPraphrasedList.
		act.onInfoBack(result);
	}
}
