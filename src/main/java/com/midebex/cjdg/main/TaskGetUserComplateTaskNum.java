/*
 * Fetches the user's completed task count as a string via TaskHttp on a background thread, then
 * hands it unchanged to the head view's onTaskNumBack on the main thread.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.task.TaskHttp;

public class TaskGetUserComplateTaskNum extends AsyncTask<Void, Void, String> {

	View_main_head head;

	public TaskGetUserComplateTaskNum( View_main_head head) {
		super();
		this.head = head;
	}

	@Override
	protected String doInBackground(Void... params) {
		return TaskHttp.getUserComplateTaskNum();
	}

	// 这里的result就是上面doInBackground执行后的返回值
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		head.onTaskNumBack(result);
	}

}
