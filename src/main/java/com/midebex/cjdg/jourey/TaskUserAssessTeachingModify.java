/*
 * Asks the server in the background to change which teacher assesses a user at a given path, level
 * and checkpoint, sending both the new assessUser and the oldUser it replaces. The Boolean outcome
 * goes to ActivityChooseTeacher.onSelectBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskUserAssessTeachingModify extends BaseAsycTask<Void, Void, Boolean> {

	ActivityChooseTeacher act;
	String teaching;
	String userId;
	String pathId;
	String levelId;
	String ckId;
	String assessUser;
	/**
	 * Sent together with assessUser so the request names both the assessor being replaced and the
	 * new one.
	 */
	String oldUser;

	public TaskUserAssessTeachingModify(ActivityChooseTeacher act, String teaching, String userId, String pathId,
			String levelId, String ckId, String assessUser, String oldUser) {
		this.act = act;
		this.teaching = teaching;
		this.userId = userId;
		this.pathId = pathId;
		this.levelId = levelId;
		this.ckId = ckId;
		this.assessUser = assessUser;
		this.oldUser = oldUser;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.user_assess_teaching_modify(teaching, userId, pathId, levelId, ckId, assessUser, oldUser);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSelectBack(result);
	}
}
