/*
 * Records a course time entry for a path, level, checkpoint and course on the server, off the UI
 * thread, with no notification back to the activity.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskUserCourseRecordSave extends BaseAsycTask<Void, Void, Boolean> {

	BaseActivity act;
	String pathId;
	String levelId;
	String checkpointId;
	String courseId;
	String time;

	public TaskUserCourseRecordSave(BaseActivity act, String pathId, String levelId, String checkpointId,
			String courseId, String time) {
		this.act = act;
		this.pathId = pathId;
		this.levelId = levelId;
		this.checkpointId = checkpointId;
		this.courseId = courseId;
		this.time = time;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.user_course_record_save(pathId, levelId, checkpointId, courseId, time);
	}

	/**
	 * Only the superclass step runs here; the Boolean is not passed to the activity.
	 */
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
}
