/*
 * Fetches a single article by id in the background through HttpDynamic.getArticleById. On the UI
 * thread, it passes the article to onArticleBack when the owner is an ActivityDynamicArticleBack.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoArticle;

public class TaskGetArticleById extends AsyncTask<Void, Void, InfoArticle> {

	BaseActivity act;
	String articleId;
	
	
	public TaskGetArticleById(BaseActivity act, String articleId) {
		super();
		this.act = act;
		this.articleId = articleId;
	}


	@Override
	protected InfoArticle doInBackground(Void... params) {
		return HttpDynamic.getArticleById(articleId);
	}
	

	
	@Override
	protected void onPostExecute(InfoArticle result) {
		super.onPostExecute(result);
		// Any other BaseActivity owner gets no callback, and the fetched article is discarded.
		if (act instanceof ActivityDynamicArticleBack) {
			((ActivityDynamicArticleBack) act).onArticleBack(result);
 		}
	}
}
