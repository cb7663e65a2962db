/*
 * Loads one page of replies under a comment in the background through
 * HttpDynamic.getCommentByCommonId. It delivers them with needClear to onCommentListBack of an
 * ActivityCommonDetails owner.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoDiscuss;

import java.util.List;

public class TaskGetCommonListFromCommon extends AsyncTask<Void, Void, List<InfoDiscuss>> {

	BaseActivity activityCommonDetails;
	int page;
	int rows;
	boolean needClear;
	String commentId;
	/**
	 * The constructor never assigns this field and the request does not use it, so it stays null.
	 */
	String articleId;

	public TaskGetCommonListFromCommon(BaseActivity act, int page, int rows, String commentId, boolean needClear) {
		super();
		this.activityCommonDetails = act;
		this.page = page;
		this.rows = rows;
		this.commentId = commentId;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoDiscuss> doInBackground(Void... params) {
		return HttpDynamic.getCommentByCommonId(commentId, page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoDiscuss> result) {
		super.onPostExecute(result);
		// Owners of any other activity type receive no result.
		if (activityCommonDetails instanceof ActivityCommonDetails) {
			((ActivityCommonDetails) activityCommonDetails).onCommentListBack(result, needClear);
		}
	}
}
