/*
 * Looks up a user by userId and hxLoginName in the background via HttpForum.getUserByAccountsOrId
 * and passes the InfoUser, unchecked and possibly null, to ActivityUserInfo.onInfoBack.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoUser;

public class TaskGetUserByAccountsOrId extends
		AsyncTask<Void, Void, InfoUser> {

	String userId;
	String hxLoginName;
	ActivityUserInfo act;
	
	public TaskGetUserByAccountsOrId(ActivityUserInfo act, String userId,String hxLoginName) {
		this.userId=userId;
		this.act=act;
		this.hxLoginName=hxLoginName;
	}
	
	
	@Override
	protected InfoUser doInBackground(Void... params) {
		InfoUser result = HttpForum.getUserByAccountsOrId(userId,hxLoginName);
		return result;
	}

	@Override
	protected void onPostExecute(InfoUser result) {
		super.onPostExecute(result);
		act.onInfoBack(result);
	}
	
}
