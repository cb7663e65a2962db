/*
 * Submits a finished teaching task by its detail id on a background thread, then hands the Boolean
 * result to ActivityTrainTeaching.onTaskFinishBack on the UI thread.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskGrowupTeachingTaskCommit extends AsyncTask<Void, Void, Boolean> {

	ActivityTrainTeaching act;
	String taskDetailId ;

	public TaskGrowupTeachingTaskCommit(ActivityTrainTeaching act,String taskDetailId ) {
		this.act = act;
		this.taskDetailId = taskDetailId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpJourey.growup_teaching_task_commit(taskDetailId);
	}
	@Override
	protected void onPostExecute(Boolean aBoolean) {
		super.onPostExecute(aBoolean);
		act.onTaskFinishBack(aBoolean);
	}
}
