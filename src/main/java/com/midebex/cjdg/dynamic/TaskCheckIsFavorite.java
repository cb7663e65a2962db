/*
 * Checks in the background whether a target is already favorited, then passes the Boolean to
 * onCollectionBack on the main thread. Only an ActivityDynamicArticleBack receives it; for any
 * other BaseActivity the result is dropped. A false covers both "not favorited" and a failed
 * request.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

public class TaskCheckIsFavorite extends AsyncTask<Void, Void, Boolean> {
	BaseActivity act;
	String targetId;
	String targetType;

	public TaskCheckIsFavorite(BaseActivity act, String targetId, String targetType) {
		super();
		this.act = act;
		this.targetId = targetId;
		this.targetType = targetType;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDynamic.checkIsFavorite(targetId, targetType);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (act instanceof ActivityDynamicArticleBack) {
			ActivityDynamicArticleBack actShow = (ActivityDynamicArticleBack) act;
			actShow.onCollectionBack(result);
		}
	}
}
