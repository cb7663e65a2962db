/*
 * Fetches the post-task exam for a task id through HttpTask and routes it to whichever of the two
 * exam screens created the task.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.ExamInfo;

public class TaskGetExamAfterList extends AsyncTask<Void, Void, ExamInfo> {
	BaseActivity act;
	String newTaskId;
	/**
	 * Sent with every request. No constructor changes it.
	 */
	String version = "1.0";
	
	public TaskGetExamAfterList(BaseActivity act, String newTaskId) {
		this.act = act;
		this.newTaskId = newTaskId;
	}
	
	@Override
	protected ExamInfo doInBackground(Void... params) {
		return HttpTask.getExamAfterList(newTaskId,version);
	}
	
	@Override
	protected void onPostExecute(ExamInfo result) {
		super.onPostExecute(result);
		// If the activity is neither of these two types, nothing receives the exam.
		if(act instanceof ActivityExamInfo) {
			((ActivityExamInfo) act).onExamBack(result);
		}else if(act instanceof ActivityExamError) {
			((ActivityExamError) act).onExamBack(result);
		}
	}
}
