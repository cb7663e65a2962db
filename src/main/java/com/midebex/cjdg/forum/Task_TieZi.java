/*
 * Fetches topics through HTTP_Froum.getUserTopic off the UI thread, using the Forum_activity
 * passed as the first execute argument.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import java.util.List;

public class Task_TieZi extends AsyncTask<Object, Void, List<Froum_info>> {
	Forum_activity activity;

	public Task_TieZi(Froum_detail_activity froum_detail_activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected List<Froum_info> doInBackground(Object... params) {
		// The first execute argument must be a Forum_activity or this cast throws
		// ClassCastException.
		activity = (Forum_activity) params[0];
		return HTTP_Froum.getUserTopic(activity);
	}

	@Override
	protected void onPostExecute(List<Froum_info> result) {
		super.onPostExecute(result);
	}

}
