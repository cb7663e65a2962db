/*
 * Loads one page of posts in the background and returns the list to ActivityChosePost.onPostBack
 * on the main thread.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

import com.midebex.cjdg.info.PostInfo;

import java.util.List;

/**牛人职务
 */
public class TaskGetUserPost extends AsyncTask<Void, Void, List<PostInfo>> {
	/**
	 * Defaults to the first page; call setPage before execute to load a later one.
	 */
	private int page = 1;
	ActivityChosePost act;

	public TaskGetUserPost(ActivityChosePost act) {
		this.act = act;
	}

	public void setPage(int page) {
		this.page = page;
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
