/*
 * Requests an auth code for a phone number through HTTPLogin.getAuthCode and passes the Boolean
 * outcome to ActivityFindPwd.onResultBack.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityFindPwd;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskGetAuthCode extends AsyncTask<Void, Void, Boolean> {
	ActivityFindPwd act;
	String phone;

	/**
	 * The phone comes before the activity here, unlike most constructors in this package.
	 */
	public TaskGetAuthCode(String phone,ActivityFindPwd act) {
		super();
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
