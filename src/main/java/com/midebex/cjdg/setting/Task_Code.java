/*
 * Requests a verification code for a phone through Http_register.Phon_verificationcode off the UI
 * thread and passes the result string to ActivityChangeNum.getCode.
 */
package com.midebex.cjdg.setting;

import android.os.AsyncTask;

import com.midebex.cjdg.login.re.Http_register;

/**
 * 描述:验证码
 */
public class Task_Code extends
		AsyncTask<Object, Void, String> {

	ActivityChangeNum act;
	String phone;

	@Override
	protected String doInBackground(Object... params) {
		// Arguments are positional, with the phone first and the activity second; any other order
		// fails these casts.
		phone = (String) params[0];
		act = (ActivityChangeNum) params[1];
		return Http_register.Phon_verificationcode(phone);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.getCode(result);
	}
}
