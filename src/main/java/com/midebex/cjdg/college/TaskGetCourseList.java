/*
 * Loads the course list for one chapter in the background and delivers it to the activity that
 * launched the task.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.info.CourseInfo;

import java.util.List;

public class TaskGetCourseList extends AsyncTask<Void, Void, List<CourseInfo>> {
	MyActivity act;
	FragmentCourseList fra;

	String chapter_id;
	String interface_type;

	public TaskGetCourseList(MyActivity act, String chapter_id, String interface_type) {
		this.act = act;
		this.chapter_id = chapter_id;
		this.interface_type = interface_type;
	}

	@Override
	protected List<CourseInfo> doInBackground(Void... params) {
		// The request takes interface_type first and chapter_id second, the reverse of the
		// constructor's order.
		return HttpCollege.getCourseList(interface_type, chapter_id);
	}

	@Override
	protected void onPostExecute(List<CourseInfo> result) {
		super.onPostExecute(result);
		// ActivityCourseList gets onCourseBack, while ActivityCourseDetailNew1 gets
		// onCourseListBack. Any other activity gets nothing.
		if (act instanceof ActivityCourseList) {
			((ActivityCourseList) act).onCourseBack(result);
		} else if (act instanceof ActivityCourseDetailNew1) {
			((ActivityCourseDetailNew1) act).onCourseListBack(result);
		}
	}

}
