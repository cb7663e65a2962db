/*
 * Fetches courses for a checkpoint and a courseName string and hands the list to
 * ActivityChooseCourse.onListBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.CourseInfo;

import java.util.List;

public class TaskCkExerciseCourseList extends
		BaseAsycTask<Void, Void, List<CourseInfo>> {

	ActivityChooseCourse act;

	String checkpointId;

	String courseName;


	public TaskCkExerciseCourseList(ActivityChooseCourse act, String checkpointId, String courseName) {
		super();
		this.act = act;
		this.checkpointId = checkpointId;
		this.courseName = courseName;
	}

	@Override
	protected List<CourseInfo> doInBackground(Void... params) {

		// courseName is forwarded exactly as the caller supplied it, with no trimming or null
		// check.
		return HttpJourey.ck_exercise_course_list(checkpointId, courseName);
	}

	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		super.onPostExecute(result);

		act.onListBack(result);
	}
}
