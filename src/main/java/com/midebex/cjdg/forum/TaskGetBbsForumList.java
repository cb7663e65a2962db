/*
 * Fetches a page of forum posts on a background thread through HttpForum.getBbsForumList, using
 * page, rows and interaction type, then passes the result and the needClear flag to
 * ActivityForumList.onListBack on the UI thread.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FourmInfo;

import java.util.List;

public class TaskGetBbsForumList extends AsyncTask<Void, Void, List<FourmInfo>>{
	
	ActivityForumList act;
	String page;
	String rows;
	String interactionType;
	/**
	 * Not used here; it is only handed back to onListBack.
	 */
	boolean needClear;
	
	public TaskGetBbsForumList(ActivityForumList act, String page, String rows,String interactionType, boolean needClear) {
		
		this.interactionType = interactionType;
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
	}
	
	@Override
	protected List<FourmInfo> doInBackground(Void... params) {
		
		return HttpForum.getBbsForumList(page,rows,interactionType);
		
	}

	@Override
	protected void onPostExecute(List<FourmInfo> list) {
		super.onPostExecute(list);
		act.onListBack(list, needClear);
	}
}
