/*
 * Loads one page of readable courses in the background and hands it to a CourseListFragment
 * through updateData on the UI thread. The params are fragment, page index string, page size
 * string, an unread slot, and then the needClear Boolean at index 4.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import java.util.List;

public class TaskReadableCourse extends AsyncTask<Object, Void, List<CourseInfo>> {
	CourseListFragment fragment;
	boolean needClear;

	@Override
	protected List<CourseInfo> doInBackground(Object... params) {
		fragment = (CourseListFragment) params[0];
		String pageIndex = (String) params[1];
		String pageSize = (String) params[2];
		// Index 3 is skipped, so callers must pass at least five params, or this cast fails.
		needClear = (Boolean) params[4];
		return TaskHttp.findReadableCourseListByUserId(fragment.getActivity(), pageIndex, pageSize);
	}

	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		super.onPostExecute(result);
		fragment.updateData(result, needClear);
	}

}
