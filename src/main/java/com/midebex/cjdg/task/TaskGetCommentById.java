/*
 * Loads one page of comments for an article through HttpDynamic, then delivers them only if the
 * caller is the task article screen.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.dynamic.HttpDynamic;
import com.midebex.cjdg.info.InfoDiscuss;

import java.util.List;

public class TaskGetCommentById extends BaseAsycTask<Void, Void, List<InfoDiscuss>>{
	BaseActivity act;
	String articleId;
	int page;
	int rows;
	/**
	 * This flag is not sent in the request. It is returned so the screen knows whether to clear
	 * its existing comments first.
	 */
	boolean needClear;
	
	public TaskGetCommentById(BaseActivity act, String articleId, int page, int rows, boolean needClear) {
		this.act=act;
		this.articleId=articleId;
		this.page=page;
		this.rows=rows;
		this.needClear=needClear;
	}
	
	@Override
	protected List<InfoDiscuss> doInBackground(Void... params) {
		return HttpDynamic.getCommentByArticleId(articleId, page, rows);
	}
	@Override
	protected void onPostExecute(List<InfoDiscuss> result) {
		super.onPostExecute(result);
		// Any other BaseActivity gets no callback, so the loaded comments are dropped for it.
		if(act instanceof ActivityTaskArticle) {
			((ActivityTaskArticle)act).onCommentListBack(result, needClear);
		}
	}

}
