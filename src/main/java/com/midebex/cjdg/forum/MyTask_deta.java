/*
 * Fetches one page of 10 comments for a topic off the UI thread and hands the result, with
 * needRemoveLast, to Froum_detail_activity.getData. All inputs come from the constructor, and any
 * arguments given to execute are ignored. Page and size go out as strings; page 3 is sent as "3"
 * and "10".
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import java.util.List;

public class MyTask_deta extends AsyncTask<Object, Void, List<Froum_comment_info>> {
	long activiyid;
	Froum_detail_activity act;
	int page;
	/**
	 * Passed on to getData unchanged.
	 */
	boolean needRemoveLast;

	MyTask_deta(long activiyid, Froum_detail_activity act, int page,
			boolean needRemoveLast) {
		this.activiyid = activiyid;
		this.act = act;
		this.page = page;
		this.needRemoveLast = needRemoveLast;
	}

	@Override
	protected List<Froum_comment_info> doInBackground(Object... params) {

		// page size 10
		return HTTP_Froum.getChildBbsForumList(act, activiyid, page + "",
				10 + "");
	}

	@Override
	protected void onPostExecute(List<Froum_comment_info> result) {
		super.onPostExecute(result);
		act.getData(result, needRemoveLast);
	}
}
