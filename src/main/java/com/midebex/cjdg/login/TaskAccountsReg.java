/*
 * Registers an account off the main thread and reports the Boolean outcome to the ActivityRegister
 * passed in.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

/**
 * 注册
 */
public class TaskAccountsReg extends AsyncTask<Void, Void, Boolean> {

	String loginName;
	String password;
	String authCode;
	ActivityRegister act;

	public TaskAccountsReg(String loginName, String password, String authCode,
			ActivityRegister act) {
		this.loginName = loginName;
		this.password = password;
		this.authCode = authCode;
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.accountsReg(loginName, password, authCode);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Runs on the main thread after doInBackground, so the activity may touch its views here.
		act.onRegBack(result);
	}

}
