/*
 * Sends a teacher gift record (path, teacher, checkpoint, type, content, target) to the server in
 * the background. The Boolean outcome is reported through
 * ActivityConfirmTeacher.onVideoSubmitBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskTeacherGiftSave extends BaseAsycTask<Void, Void, Boolean> {

	ActivityConfirmTeacher act;
	String pathId;
	String teacher;
	String checkpointId;
	String type;
	String content;
	String targetId;

	public TaskTeacherGiftSave(ActivityConfirmTeacher act, String pathId, String teacher, String checkpointId,
			String type, String content, String targetId) {
		this.act = act;
		this.pathId = pathId;
		this.teacher = teacher;
		this.checkpointId = checkpointId;
		this.type = type;
		this.content = content;
		this.targetId = targetId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.teacher_gift_save(pathId, teacher, checkpointId, type, content, targetId);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onVideoSubmitBack(result);
	}
}
