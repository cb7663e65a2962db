/*
 * Fetches an article by id off the UI thread through HttpMessage.getArticleById. Whatever that
 * call returns is then handed to act.onarticalBack on the UI thread, which deals with the result.
 */
package com.midebex.cjdg.collect;

import android.os.AsyncTask;

import com.midebex.cjdg.main.message.HttpMessage;
import com.midebex.cjdg.opensthestory.Article;
import com.midebex.cjdg.opensthestory.PromotionsSpecialist_activity;

public class TaskGetArticleById extends AsyncTask<Void, Void, Article> {
	PromotionsSpecialist_activity act;
	String articleId;

	public TaskGetArticleById(PromotionsSpecialist_activity act,
			String articleId) {
		super();
		this.act = act;
		this.articleId = articleId;
	}

	@Override
	protected Article doInBackground(Void... params) {
		return HttpMessage.getArticleById(act, articleId);
	}

	@Override
	protected void onPostExecute(Article result) {
		super.onPostExecute(result);
		act.onarticalBack(result);
	}
}
