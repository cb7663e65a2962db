/*
 * Runs the two-argument takeGreenNewUserJoinGroup with the Enterpise_Acivity_xinren and Integer
 * user id given to execute, then hands the 102, 101 or 103 result to getAgreeToJoin.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

/**
 * 同意新人加入
 */
public class Task_agree extends AsyncTask<Object, Void, Integer>{
	Enterpise_Acivity_xinren act;
	int userId;
	
	@Override
	protected Integer doInBackground(Object... params) {
		act=(Enterpise_Acivity_xinren) params[0];
		userId=(Integer) params[1];
		return HTTP_Enterprise.takeGreenNewUserJoinGroup(act, userId);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.getAgreeToJoin(result);
	}

}
