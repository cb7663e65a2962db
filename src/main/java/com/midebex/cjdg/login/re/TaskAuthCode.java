/*
 * Verifies a phone number and SMS code on a background thread, then passes the boolean result to
 * the PhonRegisterActivity given as the first execute argument.
 */
package com.midebex.cjdg.login.re;

import android.os.AsyncTask;

public class TaskAuthCode extends AsyncTask<Object, Void, Boolean> {

	PhonRegisterActivity act;

	@Override
	protected Boolean doInBackground(Object... params) {
		act = (PhonRegisterActivity) params[0];
		String phon = (String) params[1];
		String authCode = (String) params[2];
		return Http_register.authCode(phon, authCode);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onResult(result);
	}

}
