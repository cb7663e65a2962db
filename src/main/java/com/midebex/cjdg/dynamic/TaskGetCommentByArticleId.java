/*
 * Loads one page of comments for an article in the background through
 * HttpDynamic.getCommentByArticleId. It passes them, with needClear, to onCommentListBack of the
 * owning article activity.
 */
package com.midebex.cjdg.dynamic;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoDiscuss;
import com.midebex.cjdg.task.ActivityTaskArticle;

import java.util.List;

public class TaskGetCommentByArticleId extends BaseAsycTask<Void, Void, List<InfoDiscuss>> {

	BaseActivity act;
	String articleId;
	int page;
	int rows;
	/**
	 * Not sent with the request; it is handed back to the activity alongside the list.
	 */
	boolean needClear;

	public TaskGetCommentByArticleId(BaseActivity act, String articleId, int page, int rows, boolean needClear) {
		super();
		this.act = act;
		this.articleId = articleId;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoDiscuss> doInBackground(Void... params) {
		return HttpDynamic.getCommentByArticleId(articleId, page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoDiscuss> result) {
		super.onPostExecute(result);
		// ActivityTaskArticle is checked first, and an owner of any other type gets no callback.
		if (act instanceof ActivityTaskArticle) {
			((ActivityTaskArticle) act).onCommentListBack(result, needClear);
		} else if (act instanceof ActivityDynamicArticleBack) {
			((ActivityDynamicArticleBack) act).onCommentListBack(result, needClear);
		}
	}
}
