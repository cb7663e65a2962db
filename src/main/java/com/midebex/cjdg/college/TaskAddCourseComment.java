/*
 * Posts a comment on a course in the background through HttpCollege.addCourseComment and hands the
 * returned string back on the main thread. It is built with either an activity or a
 * FragmentCommentsList, and onPostExecute passes the result to whichever one was given.
 */
package com.midebex.cjdg.college;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;

public class TaskAddCourseComment extends BaseAsycTask<Void, Void, String> {
	
	MyActivity act;
	
	String commentContent;
	
	String replyId;

	String courseId;
	
	FragmentCommentsList fra;
	public TaskAddCourseComment(String commentContent, String courseId, MyActivity act) {
		super();
		this.commentContent = commentContent;
		this.courseId = courseId;
		this.act = act;
	}
		
	public TaskAddCourseComment(String commentContent, String courseId, FragmentCommentsList fra) {
		super();
		this.commentContent = commentContent;
		this.courseId = courseId;
		this.fra = fra;
	}
	

	@Override
	protected String doInBackground(Void... params) {
		return HttpCollege.addCourseComment(courseId, commentContent);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The activity is checked first; only three activity types receive the result, and any
		// other MyActivity gets nothing.
		if(act!=null) {
			if(act instanceof ActivityCourseDetails) {
				((ActivityCourseDetails) act).onCommentBack(result);	
			}else if(act instanceof ActivityTaskCourseDetails) {
				((ActivityTaskCourseDetails) act).onCommentBack(result);
			}else if(act instanceof ActivityCourseDetailsGroup) {
				((ActivityCourseDetailsGroup) act).onCommentBack(result);	
			}
		}else if(fra!=null) {
			fra.onCommentBack(result);
		}
	}
}
