/*
 * Submits a teacher change for one checkpoint, level and path, with student and users strings, and
 * reports the Boolean outcome to ActivityConfirmTeacher.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskCheckpointUserTeacherModify extends
		BaseAsycTask<Void, Void, Boolean> {

	ActivityConfirmTeacher act;

	String checkpointId;

	String levelId;

	String pathId;

	String student;

	String users;

	public TaskCheckpointUserTeacherModify(ActivityConfirmTeacher act,
			String checkpointId, String levelId, String pathId,
			String student, String users) {
		super();
		this.act = act;
		this.checkpointId = checkpointId;
		this.levelId = levelId;
		this.pathId = pathId;
		this.student = student;
		this.users = users;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// Arguments go out in the same order the constructor received them, minus the activity;
		// swapping two String ids here would still compile but send the wrong values.
		return HttpJourey.checkpoint_user_teacher_modify(checkpointId, levelId,
				pathId, student, users);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}

}
