/*
 * Submits a cdkey to HTTPLogin.Enterprise on a background thread and reports the Boolean outcome
 * to ActivityActivate.onActivateBack.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityActivate;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskEnterprise extends AsyncTask<Void, Void, Boolean> {
	ActivityActivate act;
	String cdkey;

	public TaskEnterprise(ActivityActivate act, String cdkey) {
		super();
		this.act = act;
		this.cdkey = cdkey;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.Enterprise(cdkey);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// onPostExecute runs on the UI thread, so the activity's callback may touch its views
		// directly.
		act.onActivateBack(result);
	}
}
