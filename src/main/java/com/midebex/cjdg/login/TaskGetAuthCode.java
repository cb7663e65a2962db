/*
 * Requests an auth code for a phone number in the background and reports the Boolean outcome to
 * ActivityFindPwd.onResultBack on the main thread.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

public class TaskGetAuthCode extends AsyncTask<Void, Void, Boolean> {
	String phone;
	ActivityFindPwd act;
	public TaskGetAuthCode(String phone, ActivityFindPwd act) {
		this.phone = phone;
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.getAuthCode(phone);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
