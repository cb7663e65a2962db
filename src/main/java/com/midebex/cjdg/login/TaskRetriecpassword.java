/*
 * Submits an auth code, phone number and password in the background and reports the Boolean
 * outcome to ActivityFindPwd.onSureBack.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

public class TaskRetriecpassword extends AsyncTask<Void, Void, Boolean> {
	ActivityFindPwd act;
	String authcode;
	String phone;
	String password;

	public TaskRetriecpassword(String authcode, String phone, String password,
			ActivityFindPwd act) {
		this.authcode = authcode;
		this.phone = phone;
		this.password = password;
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.retriecpassword(authcode, phone, password);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Runs on the main thread, so the activity may update its views directly.
		act.onSureBack(result);
	}

}
