/*
 * Loads one page of articles for a column and module in the background through
 * HttpDynamic.getArticleList. It then gives the list and the needClear flag to onArticleBack of
 * the owning fragment. It uses the same callback as TaskFindNewArticles, so the fragment receives
 * both feeds through one entry point.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.main.deppon.FragmentDynamicDeppon;

import java.util.List;

public class TaskGetArticleList extends AsyncTask<Void, Void, List<InfoArticle>> {

	BaseFragment fra;
	String columnId;
	String page;
	String rows;
	/**
	 * Not used by the request; it is only forwarded to the callback.
	 */
	boolean needClear;
	String moduleId;
	

	public TaskGetArticleList(BaseFragment fra, String columnId, String page, String rows, boolean needClear,
			String moduleId) {
		super();
		this.fra = fra;
		this.columnId = columnId;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
		this.moduleId = moduleId;
	}

	@Override
	protected List<InfoArticle> doInBackground(Void... params) {
		return HttpDynamic.getArticleList(columnId, page, rows, moduleId);
	}

	@Override
	protected void onPostExecute(List<InfoArticle> result) {
		super.onPostExecute(result);
		// The first matching fragment type wins, and unknown fragments receive nothing.
		if (fra instanceof FragmentDynamic) {
			((FragmentDynamic) fra).onArticleBack(result, needClear);
		} else if (fra instanceof FragmentDynamicDeppon) {
			((FragmentDynamicDeppon) fra).onArticleBack(result, needClear);
		}
	}
}
