/*
 * Submits the task identified by taskid in the background through TaskHttp.addGameTaskAtricle,
 * then passes the Boolean result to the activity's refreshTowView on the UI thread.
 */
package com.midebex.cjdg.task.article;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;

public class TaskAddGameTaskVideo extends AsyncTask<Object, Void, Boolean> {

	ArticleActivity act;
	String taskid;

	public TaskAddGameTaskVideo(ArticleActivity act, String taskid) {
		super();
		this.act = act;
		this.taskid = taskid;
	}

	@Override
	protected Boolean doInBackground(Object... params) {

		return TaskHttp.addGameTaskAtricle(act, taskid);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.refreshTowView(result);
	}

}
