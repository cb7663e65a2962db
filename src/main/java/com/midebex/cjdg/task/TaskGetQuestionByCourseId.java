/*
 * Fetches the exam questions for a course id through HttpTask and returns them to the
 * break-through activity.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoExamination;

import java.util.List;

public class TaskGetQuestionByCourseId extends
		AsyncTask<Void, Void, List<InfoExamination>> {
	String courseId;
	ActivityBreakThrough act;
	
	public TaskGetQuestionByCourseId (String courseId, ActivityBreakThrough act) {
		this.courseId=courseId;
		this.act=act;
	}

	@Override
	protected List<InfoExamination> doInBackground(Void... params) {
		return HttpTask.getQuestionByCourseId(courseId);
	}
	
	@Override
	protected void onPostExecute(List<InfoExamination> result) {
		super.onPostExecute(result);
		// Called on the UI thread. The list is delivered without any check.
		act.onListBack(result);
	}

}
