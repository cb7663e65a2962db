/*
 * Checks a teacher against a path and reports the Boolean answer to
 * ActivityConfirmTeacher.onCheckBack. The same activity also uses the teacher-modify task, which
 * reports through onSubmitBack instead.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskPathTeacherGiftCheck extends
		BaseAsycTask<Void, Void, Boolean> {

	ActivityConfirmTeacher act;

	String pathId;

	String teacher;

	public TaskPathTeacherGiftCheck(ActivityConfirmTeacher act,
			String pathId, String teacher) {
		super();
		this.act = act;
		this.pathId = pathId;
		this.teacher = teacher;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return HttpJourey.path_teacher_gift_check(pathId, teacher);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		act.onCheckBack(result);
	}
}
