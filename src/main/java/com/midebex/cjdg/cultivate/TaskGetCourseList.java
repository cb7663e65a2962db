/*
 * Loads the courses of one chapter in the background by forwarding interface_type and chapter_id
 * to Http_Cultivate.getCourseList. It then gives the list, null on failure, to
 * Activity_Course_List.onResultBack on the UI thread.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import com.midebex.cjdg.task.CourseInfo;

import java.util.List;

public class TaskGetCourseList extends AsyncTask<Void, Void, List<CourseInfo>> {

	Activity_Course_List act; 
	String interface_type;
	String chapter_id;

	public TaskGetCourseList(Activity_Course_List act, String interface_type, String chapter_id) {
		this.act = act;
		this.interface_type = interface_type;
		this.chapter_id = chapter_id;
	}

	@Override
	protected List<CourseInfo> doInBackground(Void... params) {
		return Http_Cultivate.getCourseList(act, interface_type, chapter_id);
	}

	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
