/*
 * Fetches a course's comment and score counts in the background and passes the CourseInfo back to
 * the detail activity that launched it. onPostExecute picks the callback by the activity's runtime
 * type.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;

public class TaskGetCourseCommentNumsScorenNums extends BaseAsycTask<Void, Void, CourseInfo> {

	String courseId;
	MyActivity act;
	/**
	 * Stays false with the two-argument constructor, and only ActivityCourseDetailNew1 receives
	 * it.
	 */
	boolean click;

	public TaskGetCourseCommentNumsScorenNums(MyActivity act, String courseId) {
		this.act = act;
		this.courseId = courseId;
	}

	public TaskGetCourseCommentNumsScorenNums(MyActivity act, String courseId, boolean click) {
		this.act = act;
		this.courseId = courseId;
		this.click = click;
	}

	@Override
	protected CourseInfo doInBackground(Void... params) {
		return HttpCollege.getCourseCommentNumsScorenNums(courseId);
	}

	@Override
	protected void onPostExecute(CourseInfo result) {
		super.onPostExecute(result);
		// An activity of any other type gets no callback, and neither does a null act, because
		// instanceof is false for null.
		if (act instanceof ActivityTaskCourseDetails) {
			((ActivityTaskCourseDetails) act).onCourseBack(result);
		}else if (act instanceof ActivityCourseDetails) {
			((ActivityCourseDetails) act).onCourseBack(result);
		}else if (act instanceof ActivityCourseDetailsGroup) {
			((ActivityCourseDetailsGroup) act).onCourseBack(result);
		}else if (act instanceof ActivityCourseDetailNew1) {
			((ActivityCourseDetailNew1) act).onCourseBack(result, click);
		}
	}
}
