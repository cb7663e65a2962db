/*
 * Sends the auth code, phone number and password to HTTPLogin.retriecpassword in the background
 * and reports the Boolean result to ActivityFindPwd.onSureBack.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityFindPwd;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskRetriecpassword extends AsyncTask<Void, Void, Boolean>{
	String authcode,phone,password;
	ActivityFindPwd act;
	/**
	 * The arguments reach retriecpassword in constructor order (authcode, phone, password), with
	 * the activity passed last.
	 */
	public TaskRetriecpassword(String authcode,String phone,String password,ActivityFindPwd act) {
		super();
		this.authcode = authcode;
		this.phone = phone;
		this.password = password;
		this.act = act;
	}
	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.retriecpassword(authcode,phone,password);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onSureBack(result);
	}
}
