/*
 * Reports a course's learning status and stay time to the server in the background.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;

public class TaskUpdateCourseLearningStatus extends BaseAsycTask<Void, Void, Boolean> {

	String course_id;

	String interface_type;

	String stay_time;

	public TaskUpdateCourseLearningStatus(String course_id, String interface_type, String stay_time) {
		this.course_id = course_id;
		this.interface_type = interface_type;
		this.stay_time = stay_time;
		// The flag is raised when the task is built, before it runs and whatever its result, so it
		// is set even if the update fails or the task is never executed.
		ActivityChapterList.needRefresh = true;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpCollege.updateCourseLearningStatus(course_id, interface_type, stay_time);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
}
