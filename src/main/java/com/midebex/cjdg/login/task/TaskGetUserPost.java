/*
 * Fetches the PostInfo entries for one page through HTTPLogin.getUserPost and returns them to
 * ActivityChosePost.onPostBack on the UI thread.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.PostInfo;
import com.midebex.cjdg.login.ActivityChosePost;
import com.midebex.cjdg.login.HTTPLogin;

import java.util.List;

public class TaskGetUserPost extends AsyncTask<Void, Void, List<PostInfo>> {
	/**
	 * The page defaults to 1. Because doInBackground reads this field, setPage must be called
	 * before execute to change which page is requested.
	 */
	private int page = 1;
	ActivityChosePost act;
	
	public void setPage(int page) {
		this.page = page;
	}

	public TaskGetUserPost(ActivityChosePost act) {
		super();
		this.act = act;
	}
	
	@Override
	protected List<PostInfo> doInBackground(Void... params) {
		return HTTPLogin.getUserPost(page);
	}
	@Override
	protected void onPostExecute(List<PostInfo> result) {
		super.onPostExecute(result);
		act.onPostBack(result);
	}
}
