/*
 * Runs HttpMsg.changeHuanXinIdToUserId for the given name on a background thread and hands the
 * resulting InfoUser to the activity's onInfoBack on the main thread.
 */
package com.midebex.cjdg.msg;

import android.os.AsyncTask;

import com.midebex.cjdg.forum.ActivityUserInfo;
import com.midebex.cjdg.info.InfoUser;

public class TaskGetHuanxinUserId extends AsyncTask<Void, Void, InfoUser> {

	private ActivityUserInfo activityUserInfo;
	private String name;

	public TaskGetHuanxinUserId(ActivityUserInfo activityUserInfo, String name) {
		this.activityUserInfo = activityUserInfo;
		this.name = name;
	}

	@Override
	protected InfoUser doInBackground(Void... params) {
		return HttpMsg.changeHuanXinIdToUserId(name);
	}

	@Override
	protected void onPostExecute(InfoUser result) {
		super.onPostExecute(result);
		// The result is passed on unchecked, so onInfoBack also receives a null.
		activityUserInfo.onInfoBack(result);
	}

}
