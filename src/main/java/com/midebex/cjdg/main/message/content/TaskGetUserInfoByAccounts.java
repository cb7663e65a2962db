/*
 * Fetches user info for a string of accounts on a background thread through
 * HttpMessage.getUserInfoByAccounts, then hands the raw string result to the
 * Activity_Find_Friend's onResult on the UI thread.
 */
package com.midebex.cjdg.main.message.content;

import android.os.AsyncTask;

import com.midebex.cjdg.main.message.HttpMessage;

public class TaskGetUserInfoByAccounts extends AsyncTask<Object, Void, String> {
	Activity_Find_Friend act;

	@Override
	protected String doInBackground(Object... params) {
		// params must hold the activity first and the accounts string second; act is kept so
		// onPostExecute can deliver the result to it.
		act = (Activity_Find_Friend) params[0];
		String accounts = (String) params[1];

		return HttpMessage.getUserInfoByAccounts(act, accounts);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.onResult(result);
	}
}
