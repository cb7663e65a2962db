/*
 * Loads one user's leave details through HTTP_Enterprise.userLeaveRetain, with execute taking the
 * Enterpise_Activity_stay and the user-id string. showData receives null when the request fails.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

import com.midebex.cjdg.forum.Froum_user_info;

public class Task_My_User extends AsyncTask<Object, Void, Froum_user_info>{

	Enterpise_Activity_stay activity;
	String id;

	@Override
	protected Froum_user_info doInBackground(Object... params) {
		activity=(Enterpise_Activity_stay) params[0];
		id=(String) params[1];
		return HTTP_Enterprise.userLeaveRetain(activity, id);
	}

	@Override
	protected void onPostExecute(Froum_user_info result) {
		super.onPostExecute(result);
		activity.showData(result);
	}

}
