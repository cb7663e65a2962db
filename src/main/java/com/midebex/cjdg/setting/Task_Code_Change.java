/*
 * Submits a phone number change through Http_Change_Number.Http_Change off the UI thread, taking
 * four positional execute arguments: code, activity, new account, then old account.
 */
package com.midebex.cjdg.setting;

import android.os.AsyncTask;

public class Task_Code_Change extends AsyncTask<Object, Void, Integer> {

	ActivityChangeNum act;
	String code;
	String newAccounts;
	String oldAccounts;

	@Override
	protected Integer doInBackground(Object... params) {
		code = (String) params[0];
		act = (ActivityChangeNum) params[1];
		newAccounts = (String) params[2];
		oldAccounts = (String) params[3];
		return Http_Change_Number.Http_Change(act,newAccounts, oldAccounts, code);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
	}
}
