/*
 * Submits the settlement for one course on a background thread, sending its course id as a string,
 * and passes the Boolean result to the fragment's refreshView. The parameters are the
 * CourseMsgFragment and then the CourseInfo.
 */
package com.midebex.cjdg.task.feedback;

import android.os.AsyncTask;

import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.TaskHttp;

public class TaskAccountingCourse extends AsyncTask<Object,Void, Boolean> {
	
	CourseMsgFragment frament;
	CourseInfo info;
	
	@Override
	protected Boolean doInBackground(Object... params) {
		frament = (CourseMsgFragment)params[0];
		info = (CourseInfo)params[1];
		return TaskHttp.accountingCourse(frament.getActivity(), new StringBuilder(String.valueOf(info.getCourseId())).toString());
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		frament.refreshView(result);
	}

}
