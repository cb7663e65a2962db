/*
 * Activates with the given cdkey in the background and returns the Boolean outcome to
 * ActivityActivate.onActivateBack on the main thread.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

/**
 * 激活
 */
public class TaskEnterprise extends AsyncTask<Void, Void, Boolean> {

	ActivityActivate act;
	String cdkey;
	public TaskEnterprise(ActivityActivate act,String cdkey) {
		this.act = act;
		this.cdkey = cdkey;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HTTPLogin.Enterprise(cdkey);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onActivateBack(result);
	}

}
