/*
 * Sends a comment or a reply on a course through HttpCollege.addCourseCommonComment off the main
 * thread, then reports success as a Boolean to the activity. The reply fields parentReplyId and
 * parentReplyUserId are set only by the six-argument constructor.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

public class TaskAddCourseCommonCommon extends AsyncTask<Void, Void, Boolean> {

	BaseActivity bct;
	String commentContent;	
	String courseId;
	String parentId;
	String parentReplyId;
	String parentReplyUserId;

	public TaskAddCourseCommonCommon(BaseActivity bct, String courseId,
			String commentContent, String parentId, String parentReplyId,
			String parentReplyUserId) {
		super();
		this.bct = bct;
		this.courseId = courseId;
		this.commentContent = commentContent;
		this.parentId = parentId;
		this.parentReplyId = parentReplyId;
		this.parentReplyUserId = parentReplyUserId;
	}
	/**
	 * Leaves parentReplyId and parentReplyUserId null, and they go to the request as null.
	 */
	public TaskAddCourseCommonCommon(BaseActivity bct, String courseId,
			String commentContent, String parentId) {
		super();
		this.bct = bct;
		this.courseId = courseId;
		this.commentContent = commentContent;
		this.parentId = parentId;		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpCollege.addCourseCommonComment(courseId, commentContent,
				parentId, parentReplyId, parentReplyUserId);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		// The activity passed in must be an ActivityCourseCommonDetails, or the cast throws
		// ClassCastException on the main thread.
		super.onPostExecute(result);
		((ActivityCourseCommonDetails) bct).onCommentBack(result);
	}
}
