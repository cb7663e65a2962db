/*
 * Fetches the user's friend list through HttpMessage.getUserFriends on a background thread.
 * onPostExecute receives the list but does nothing more with it beyond the superclass call.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.main.message.HttpMessage;
import com.midebex.cjdg.main.message.content.InfoFriends;

import java.util.List;

public class TaskLoginUserFriends extends AsyncTask<Object, Void, List<InfoFriends>> {
	// 后台异步处理
	Activity act;

	public TaskLoginUserFriends(Activity act) {
		this.act = act;
	}

	@Override
	protected List<InfoFriends> doInBackground(Object... params) {

		return HttpMessage.getUserFriends(act);
	}

	@Override
	protected void onPostExecute(List<InfoFriends> result) {
		super.onPostExecute(result);

	}
}
