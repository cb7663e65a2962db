/*
 * Fetches the current user's details in the background and returns them to the screen that asked.
 * Several login and profile screens share this task.
 */
package com.midebex.cjdg.myinfo;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.User;
import com.midebex.cjdg.login.ActivityQuickLogin;
import com.midebex.cjdg.login.ActivityQuickLoginCampanyChose;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.setting.ActivityChangeCompany;

public class TaskMyGetUserInfo extends AsyncTask<Void, Void, User> {
	Activity act;

	public TaskMyGetUserInfo(Activity act) {
		this.act = act;
	}

	@Override
	protected User doInBackground(Void... params) {
		return HTTPLogin.getUserInfo();
	}

	@Override
	protected void onPostExecute(User user) {
		super.onPostExecute(user);
		// With a null activity, the fetched user is discarded and no callback runs.
		if(act!=null){
		// Each of the four supported screens declares its own onUserInfoback, so the call must be
		// cast per type. Any other activity type receives nothing.
		if (act instanceof ActivityMyinfo) {
			((ActivityMyinfo) act).onUserInfoback(user);
		} else if (act instanceof ActivityQuickLogin) {
			((ActivityQuickLogin) act).onUserInfoback(user);
		} else if (act instanceof ActivityQuickLoginCampanyChose) {
			((ActivityQuickLoginCampanyChose) act).onUserInfoback(user);
		} else if (act instanceof ActivityChangeCompany) {
			((ActivityChangeCompany) act).onUserInfoback(user);
		}}
	}
}
