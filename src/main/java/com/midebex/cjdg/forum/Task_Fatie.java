/*
 * Fetches one page of 10 posts for the given id off the UI thread and hands the result to
 * Forum_activity.getCourseInfoList with needClear. All inputs come from the constructor, and
 * execute arguments are ignored.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import java.util.List;

public class Task_Fatie extends  AsyncTask<Object, Void, List<Froum_info>>{
	Forum_activity activity;
	boolean needClear;
	int page;
	/**
	 * Passed as the last argument of getUserBbsForumList, after page and page size.
	 */
	String id;
	
	
	public Task_Fatie(Forum_activity activity, boolean needClear, int page,String id) {
		super();
		this.activity = activity;
		this.needClear = needClear;
		this.page = page;
		this.id = id;
	}
	@Override
	protected List<Froum_info> doInBackground(Object... params) {
		
		// page size 10
		return HTTP_Froum.getUserBbsForumList(activity, page, 10, id);
	}
	@Override
	protected void onPostExecute(List<Froum_info> result) {
		super.onPostExecute(result);
		activity.getCourseInfoList(result, needClear);
	}
}
