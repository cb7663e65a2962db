/*
 * Submits the user's chosen teacher for a path, level and checkpoint in the background, then
 * reports the Boolean result to ActivityChooseTeacher.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskUserTeachingChoose extends AsyncTask<Void, Void, Boolean> {

	ActivityChooseTeacher act;
	String teaching;
	String userId;
	String pathId;
	String levelId;
	String ckId;

	public TaskUserTeachingChoose(ActivityChooseTeacher act, String teaching, String userId, String pathId,
			String levelId, String ckId) {
		this.act = act;
		this.teaching = teaching;
		this.userId = userId;
		this.pathId = pathId;
		this.levelId = levelId;
		this.ckId = ckId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Unlike TaskUserAssessTeachingModify, this request sends no assessUser or oldUser, only
		// the selection itself.
		return HttpJourey.user_teaching_choose(teaching, userId, pathId, levelId, ckId);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}
}
