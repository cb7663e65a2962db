/*
 * Loads one page of clearing courses on a background thread and hands the list to a
 * CourseMsgFragment on the main thread. Callers pass the fragment, the page number string and the
 * row count string, in that order, and onPostExecute then calls the fragment's updateData.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.task.feedback.CourseMsgFragment;

import java.util.List;

public class TaskFindClearingCourses extends AsyncTask<Object,Void, List<CourseInfo>> {
	
	CourseMsgFragment fragment;
	
	@Override
	protected List<CourseInfo> doInBackground(Object... params) {
		fragment = (CourseMsgFragment)params[0];
		String page = (String)params[1];
		String rowss = (String)params[2];
		return TaskHttp.findClearingCourses(fragment.getActivity(), page, rowss);
	}

	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		super.onPostExecute(result);
		fragment.updateData(result);
	}

}
