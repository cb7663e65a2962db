/*
 * Requests a quick-login auth code for a phone number through HTTPLogin.sendAuthCodeForQuickLogin.
 * When the launching activity is an ActivityQuickLogin, the Boolean goes to its onGetCodeBack.
 */
package com.midebex.cjdg.login.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityQuickLogin;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskSendAuthCodeForQuickLogin extends AsyncTask<Void, Void, Boolean>{
	String phone;
	Activity act;
	
	public TaskSendAuthCodeForQuickLogin(Activity act, String phone) {
		super();
		this.act = act;
		this.phone = phone;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.sendAuthCodeForQuickLogin(phone);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// For a null activity or any other type, the code request has already been made, but no
		// callback follows.
		if (act != null && act instanceof ActivityQuickLogin) {
			((ActivityQuickLogin)act).onGetCodeBack(result);
		}
	}
}
