/*
 * Fetches a user's info by id in the background and hands it to the message activity's showData on
 * the UI thread.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

public class Task_userMessage extends AsyncTask<Object, Void, Froum_user_info> {

	String id;
	Froum_message_activity activity;

	public Task_userMessage(Froum_message_activity activity, String id) {
		this.activity = activity;
		this.id = id;
	}

	@Override
	protected Froum_user_info doInBackground(Object... params) {
		return HTTP_Froum.getuserid(activity, id);
	}

	@Override
	protected void onPostExecute(Froum_user_info result) {
		super.onPostExecute(result);
		activity.showData(result);
	}
}
