/*
 * Posts a JSON string of checkpoint course times to the server in the background, then reports the
 * Boolean result to ActivityStudyPlan.onSubmitBack.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskUserCkCourseTimeSave extends BaseAsycTask<Void, Void, Boolean> {

	ActivityStudyPlan act;
	String json;

	public TaskUserCkCourseTimeSave(ActivityStudyPlan act, String json) {
		this.act = act;
		this.json = json;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.user_ck_course_time_save(json);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSubmitBack(result);
	}
}
