/*
 * Loads one page of 10 forum posts of the given interactionType off the UI thread and passes the
 * result to Forum_activity.getCourseInfoList. All inputs come from the constructor.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

import java.util.List;

public class Task_mian  extends AsyncTask<Object, Void, List<Froum_info>>{
	Forum_activity act;
	int pag;
	/**
	 * Passed as getCourseInfoList's second argument, the same slot Task_Fatie fills with
	 * needClear.
	 */
	boolean node;
	String interactionType;
	public Task_mian(Forum_activity act, int pag, boolean node,String interactionType) {
		super();
		this.act = act;
		this.pag = pag;
		this.node = node;
		this.interactionType = interactionType;
	}
 

	@Override
	protected List<Froum_info> doInBackground(Object... params) {
		// page size 10
		return HTTP_Froum.addBbsForum(act, pag, 10,interactionType);
	}

	@Override
	protected void onPostExecute(List<Froum_info> result) {
		super.onPostExecute(result);
		act.getCourseInfoList(result,node);
	}
}
