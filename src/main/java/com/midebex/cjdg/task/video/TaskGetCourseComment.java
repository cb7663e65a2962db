/*
 * Loads a course's comment and score counts off the main thread and hands the CourseInfo to the
 * activity that started the task. onPostExecute checks the four known activity types in turn and
 * calls that activity's onCommentBack; any other activity receives nothing.
 */
package com.midebex.cjdg.task.video;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.cultivate.Activity_Course_Article;
import com.midebex.cjdg.cultivate.Activity_Video;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.TaskHttp;

public class TaskGetCourseComment extends AsyncTask<Void, Void, CourseInfo> {

	Activity act;
	String courseId;

	public TaskGetCourseComment(Activity act, String courseId) {
		super();
		this.act = act;
		this.courseId = courseId;
	}

	@Override
	protected CourseInfo doInBackground(Void... params) {
		// Runs on a worker thread; the result is passed on unchecked.
		return TaskHttp.getCourseCommentNumsScorenNums(act, courseId);
	}

	@Override
	protected void onPostExecute(CourseInfo result) {
		super.onPostExecute(result);
		if (act instanceof VideoTaskActivity)
			((VideoTaskActivity) act).onCommentBack(result);
		else if (act instanceof ActivityCourseArticle)
			((ActivityCourseArticle) act).onCommentBack(result);
		else if (act instanceof Activity_Course_Article)
			((Activity_Course_Article) act).onCommentBack(result);
		else if (act instanceof Activity_Video)
			((Activity_Video) act).onCommentBack(result);
	}

}
