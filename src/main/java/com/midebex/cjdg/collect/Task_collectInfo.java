/*
 * Loads one course by id in the background through TaskHttp.getCourse and delivers it to
 * Collect_activity.getCourseInfo on the UI thread, which shows a toast for a null result.
 */
package com.midebex.cjdg.collect;

import android.os.AsyncTask;

import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.TaskHttp;

public class Task_collectInfo extends AsyncTask<Object, Void, CourseInfo> {
	Collect_activity act;
	long courseid;

	public Task_collectInfo(Collect_activity act, long courseid) {
		super();
		this.act = act;
		this.courseid = courseid;
	}

	@Override
	protected CourseInfo doInBackground(Object... params) {
		return TaskHttp.getCourse(act,courseid);
	}

	@Override
	protected void onPostExecute(CourseInfo result) {
		super.onPostExecute(result);
		act.getCourseInfo(result);
	}

}
