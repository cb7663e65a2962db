/*
 * Loads one page of the newest articles for a module in the background through
 * HttpMain.findShowNewArticles. It passes the list, with the needClear flag, to onArticleBack of
 * the owning fragment. page and rows are strings forwarded unchanged.
 */
package com.midebex.cjdg.dynamic;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.main.HttpMain;
import com.midebex.cjdg.main.deppon.FragmentDynamicDeppon;

import java.util.List;

public class TaskFindNewArticles extends AsyncTask<Void, Void, List<InfoArticle>> {

	BaseFragment fra;
	String page;
	String rows;
	String moduleId;
	/**
	 * Not sent with the request; it only travels to the fragment callback alongside the result.
	 */
	boolean needClear;

	public TaskFindNewArticles(BaseFragment fra, String page, String rows, String moduleId, boolean needClear) {
		super();
		this.fra = fra;
		this.page = page;
		this.rows = rows;
		this.moduleId = moduleId;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoArticle> doInBackground(Void... params) {
		return HttpMain.findShowNewArticles(this.page, this.rows, this.moduleId);
	}

	@Override
	protected void onPostExecute(List<InfoArticle> result) {
		super.onPostExecute(result);
		// Only FragmentDynamic and FragmentDynamicDeppon get the result; any other fragment is
		// ignored.
		if (fra instanceof FragmentDynamic) {
			((FragmentDynamic) fra).onArticleBack(result, needClear);
		} else if (fra instanceof FragmentDynamicDeppon) {
			((FragmentDynamicDeppon) fra).onArticleBack(result, needClear);
		}
	}
}
