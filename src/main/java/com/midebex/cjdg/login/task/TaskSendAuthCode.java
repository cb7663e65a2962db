/*
 * Requests an auth code for a phone number through HTTPLogin.sendAuthCode. When the launching
 * activity is an ActivityRegister, the Boolean goes to its onGetCodeBack.
 */
package com.midebex.cjdg.login.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityRegister;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskSendAuthCode extends AsyncTask<Void, Void, Boolean>{
	String phone;
	Activity act;
	
	public TaskSendAuthCode(Activity act, String phone) {
		super();
		this.act = act;
		this.phone = phone;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.sendAuthCode(phone);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The request is sent whatever the activity is, even null; only the callback is skipped
		// when the type does not match.
		if (act != null && act instanceof ActivityRegister) {
			((ActivityRegister)act).onGetCodeBack(result);
		}
	}
}
