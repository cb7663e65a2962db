/*
 * Reports, in the background, how long an article was viewed through
 * HttpDynamic.ariticleBrowsingHistory. The module type is always "news", and the task returns
 * nothing.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

class TaskBrowsingHistory extends AsyncTask<Void, Void, Void>{
	private long staytime;
	private String articleId;

	public TaskBrowsingHistory(long staytime,String articleId) {
		this.staytime = staytime;
		this.articleId = articleId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		HttpDynamic.ariticleBrowsingHistory(staytime,articleId,"news");
		return null;
	}

}
