/*
 * Tells the server through HttpTask to update the exam task for one task id. No onPostExecute is
 * overridden here, so no screen receives the Boolean result.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseAsycTask;

public class TaskNewTaskUpdateExamTask extends BaseAsycTask<Void, Void, Boolean>{
	String newTaskId;
	
	public TaskNewTaskUpdateExamTask(String newTaskId) {
		this.newTaskId = newTaskId;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpTask.newTaskUpdateExamTask(newTaskId);
	}
}
