/*
 * Loads the directory of a book, as a list of ElementInfo, with HttpCollege.getBookDir off the
 * main thread and passes it to ActivityChapterList.onCourseListBack.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ElementInfo;

import java.util.List;

public class TaskGetBookDir extends AsyncTask<Void, Void, List<ElementInfo>> {
	
	ActivityChapterList act;
	
	String book_id;

	public TaskGetBookDir(ActivityChapterList act, String book_id) {
		super();
		this.act = act;
		this.book_id = book_id;
	}

	@Override
	protected List<ElementInfo> doInBackground(Void... params) {

		return HttpCollege.getBookDir(book_id);
	}

	@Override
	protected void onPostExecute(List<ElementInfo> result) {
		super.onPostExecute(result);
		
		// Runs on the main thread, so the activity receives the list where it can touch its views.
		act.onCourseListBack(result);
	}
}
