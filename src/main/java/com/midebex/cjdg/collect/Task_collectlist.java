/*
 * Fetches one page of favorites in the background and passes it, along with needClear, to
 * Collect_activity.getCourseInfoList on the UI thread.
 */
package com.midebex.cjdg.collect;

import android.os.AsyncTask;

import java.util.List;

public class Task_collectlist extends AsyncTask<Object, Void, List<CollectInfo>> {

	Collect_activity act;
	String page;
	boolean needClear;
	String title;

	public Task_collectlist(Collect_activity act, String page,boolean needClear,String title) {
		super();
		this.act = act;
		this.page = page;
		this.needClear=needClear;
		this.title=title;
	}

	@Override
	protected List<CollectInfo> doInBackground(Object... params) {
		// Always asks for 10 rows, the same count Collect_activity uses to decide when to turn on
		// load-more.
		return HTTP_collect.getCollect(page, 10+"", act,title);
	}

	@Override
	protected void onPostExecute(List<CollectInfo> result) {
		super.onPostExecute(result);
		act.getCourseInfoList(result,needClear);
	}

}
