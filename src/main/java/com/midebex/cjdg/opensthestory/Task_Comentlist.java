/*
 * Fetches one page of comments for an article id and hands the list to CommentList.getdata.
 */
package com.midebex.cjdg.opensthestory;

import android.os.AsyncTask;

import java.util.List;

public class Task_Comentlist extends AsyncTask<Object, Void, List<Discuss>> {
	CommentList act;
	String id;
	int page;
	boolean refresh;
	public Task_Comentlist(CommentList act,String id,int page,boolean refresh){
		this.act=act;
		this.id = id;
		this.page=page;
		this.refresh = refresh;
	}
	@Override
	protected List<Discuss> doInBackground(Object... params) {
		// 每页10条
		return HTTP_Dgs.getCommentByArticleId(id, page, 10, act);
	}
	@Override
	protected void onPostExecute(List<Discuss> result) {
		super.onPostExecute(result);
		// refresh is never sent to the server; it only tells getdata how to treat this page.
		act.getdata(result, refresh);
		
	}
}
