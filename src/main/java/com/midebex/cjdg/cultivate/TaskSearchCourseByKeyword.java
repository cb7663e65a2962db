/*
 * Runs a keyword search within one book in the background and delivers the matching courses, null
 * on failure, to Activity_Course_List.onSearchBack. That is a different callback on the same
 * activity that TaskGetCourseList reports to through onResultBack.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import com.midebex.cjdg.task.CourseInfo;

import java.util.List;

public class TaskSearchCourseByKeyword extends AsyncTask<Void, Void, List<CourseInfo>> {

	Activity_Course_List act; 
	String book_id;
	String keyword;

	public TaskSearchCourseByKeyword(Activity_Course_List act, String book_id, String keyword) {
		this.act = act;
		this.book_id = book_id;
		this.keyword = keyword;
	}

	@Override
	protected List<CourseInfo> doInBackground(Void... params) {
		return Http_Cultivate.searchCourseByKeyword(act, book_id, keyword);
	}

	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		super.onPostExecute(result);
		act.onSearchBack(result);
	}
}
