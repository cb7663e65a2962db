/*
 * Fetches one course record for a path, checkpoint and user through HttpJourey and hands it to the
 * owning FragmentCourse. The three ids are captured at construction and read only in
 * doInBackground.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyCourse;

public class TaskCheckpointUserCourseFind extends
		BaseAsycTask<Void, Void, InfoJouneyCourse> {

	String pathId;

	String checkpointId;

	String userId;

	FragmentCourse fragmentCourse;

	public TaskCheckpointUserCourseFind(String pathId, String checkpointId,
			String userId, FragmentCourse fragmentCourse) {
		super();
		this.pathId = pathId;
		this.checkpointId = checkpointId;
		this.userId = userId;
		this.fragmentCourse = fragmentCourse;
	}

	@Override
	protected InfoJouneyCourse doInBackground(Void... params) {

		return HttpJourey.checkpoint_user_course_find(pathId, checkpointId,
				userId);
	}

	@Override
	protected void onPostExecute(InfoJouneyCourse result) {
		super.onPostExecute(result);

		// The result goes to the fragment exactly as returned, with no null check.
		fragmentCourse.onCourseBack(result);
	}

}
