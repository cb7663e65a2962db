/*
 * Saves a student's assessment for one path, level and checkpoint on a background thread. The
 * comment, star, assessId, objs and flag values go to HttpJourey.student_assess_result_save, and
 * the Boolean it returns is passed to the activity's onSubmitBack on the UI thread.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskstudentAssessResultSave extends AsyncTask<Void, Void, Boolean> {
	ActivityEvaluationStudent act;
	String pathId, levelId, checkpointId, comment, star, assessId, objs;
	int flag;

	public TaskstudentAssessResultSave(
			ActivityEvaluationStudent act, String pathId, String levelId,
			String checkpointId, String comment, String star, String assessId,
			String objs,	int flag) {
		this.act = act;
		this.pathId = pathId;
		this.levelId = levelId;
		this.checkpointId = checkpointId;
		this.comment = comment;
		this.objs = objs;
		this.star = star;
		this.assessId = assessId;
		// flag is passed to the save call unchanged, and that call decides what it means.
		this.flag = flag;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.student_assess_result_save(pathId, levelId,
				checkpointId, comment, star, assessId, objs,	flag);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}

}
