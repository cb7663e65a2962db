/*
 * Runs an account registration on a background thread. doInBackground passes the login name,
 * password and auth code to HTTPLogin.accountsReg, and onPostExecute hands the Boolean outcome to
 * the ActivityRegister that created the task.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityRegister;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskAccountsReg extends AsyncTask<Void, Void, Boolean>{
	String loginName,authCode,password;
	ActivityRegister act;
	/**
	 * The constructor takes name, password, code, and accountsReg receives them in that same
	 * order, although the fields are declared in a different order.
	 */
	public TaskAccountsReg(String loginName,String password,String authCode,ActivityRegister act) {
		super();
		this.loginName = loginName;
		this.password = password;
		this.authCode = authCode;
		this.act = act;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.accountsReg(loginName,password,authCode);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onRegBack(result);
	}
}
