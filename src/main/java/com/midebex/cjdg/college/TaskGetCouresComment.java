/*
 * Loads one page of course comments off the UI thread and hands the list to the screen that
 * started the task. The caller picks a constructor to attach either an activity or a
 * FragmentCommentsList, and can optionally pass a comment id. doInBackground fetches through
 * HttpCollege, then onPostExecute routes the result and the needClear flag to that screen's
 * onCommentListBack.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoCourseComment;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;

import java.util.List;

public class TaskGetCouresComment extends BaseAsycTask<Void, Void, List<InfoCourseComment>> {

	BaseActivity act;
	FragmentCommentsList fra;

	String courseId;

	String page;
	
	String rows;

	boolean needClear;

	/**
	 * The first two constructors leave this null, so only the third constructor sends a comment id
	 * with the request.
	 */
	String commentId;

	public TaskGetCouresComment(BaseActivity act, String courseId,String page,String rows, boolean needClear) {

		this.act = act;
		this.courseId = courseId;
		this.page = page;
		this.rows = rows;

		this.needClear = needClear;

	}

	public TaskGetCouresComment(FragmentCommentsList fra, String courseId, String page,String rows, boolean needClear) {
		this.fra = fra;
		this.courseId = courseId;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}
	
	public TaskGetCouresComment(BaseActivity act, String courseId, String page, String rows, boolean needClear, String commentId){
		this.courseId = courseId;
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
		this.commentId = commentId;
	}


	@Override
	protected List<InfoCourseComment> doInBackground(Void... params) {
		// page and rows are passed through as strings, exactly as the caller gave them.
		return HttpCollege.getCouresComment(courseId, page, rows, commentId);
	}

	@Override
	protected void onPostExecute(List<InfoCourseComment> result) {
		super.onPostExecute(result);
		// Each constructor sets either act or fra, never both, and act is checked first. If act is
		// none of the four listed types, the result is dropped without any callback.
		if (act != null) {
			if (act instanceof ActivityTaskCourseDetails) {
				((ActivityTaskCourseDetails) act).onCommentListBack(result, needClear);
			} else if(act instanceof ActivityCourseDetails){
				((ActivityCourseDetails) act).onCommentListBack(result, needClear);
			} else if(act instanceof ActivityCourseCommonDetails){
				((ActivityCourseCommonDetails) act).onCommentListBack(result, needClear);
			} else if(act instanceof ActivityCourseDetailsGroup){
				((ActivityCourseDetailsGroup) act).onCommentListBack(result, needClear);
			}
		} else if (fra != null) {
			fra.onCommentListBack(result, needClear);
		}
	}
}
