/*
 * Fetches one exercise content by id and passes it to ActivityEvaluationPraphrased.onListBack, the
 * same activity that submits an evaluation through the content-add task.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoExerCiseContent;

public class TaskCkExerciseContentFind extends
		BaseAsycTask<Void, Void, InfoExerCiseContent> {

	ActivityEvaluationPraphrased act;

	String contentId;


	public TaskCkExerciseContentFind(ActivityEvaluationPraphrased act, String contentId) {
		super();
		this.act = act;
		this.contentId = contentId;
	}

	@Override
	protected InfoExerCiseContent doInBackground(Void... params) {

		// contentId is the only input, and the returned object is passed on unchecked.
		return HttpJourey.ck_exercise_content_find(contentId);
	}

	@Override
	protected void onPostExecute(InfoExerCiseContent result) {
		super.onPostExecute(result);

		act.onListBack(result);
	}
}
