/*
 * Fetches one user's name and avatar in the background. On success it stores them through
 * BitmapManager and drops the user's id from the caller's hasGet map.
 */
package com.midebex.cjdg.main.message;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BitmapManager;

import io.rong.imlib.model.UserInfo;

import java.util.Map;

public class TaskGetuserId extends AsyncTask<Void, Void, UserInfo>{
	String userid;
	/**
	 * This is the caller's own map, so removing an entry here changes it for the caller too.
	 */
	Map<String, String> hasGet;
	
public TaskGetuserId(String userid, Map<String, String> hasGet) {
		super();
		this.userid = userid;
		this.hasGet = hasGet;
	}

	@Override
	protected UserInfo doInBackground(Void... params) {

		return HttpMessage.getUserNameHeadPic(null, userid);
	}

	@Override
	protected void onPostExecute(UserInfo result) {
		super.onPostExecute(result);
		// On failure the result is null, so the id stays in hasGet.
		if(result!=null){
			hasGet.remove(result.getUserId());
			BitmapManager.saveDBAndCatch(result);
		}
	}
}
