/*
 * Calls HTTP_Login.getToken off the main thread and passes the boolean result to the
 * LaunchActivity given in the constructor, through onokenBack on the UI thread.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

public class TaskGetToken extends AsyncTask<Void, Void, Boolean> {
	// 网络异步处理

	LaunchActivity act;

	public TaskGetToken(LaunchActivity act) {
		super();
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTP_Login.getToken(act);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onokenBack(result);

	}
}
