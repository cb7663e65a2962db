/*
 * Loads one page of the newest articles for a module on a background thread. On the UI thread it
 * passes the list to a FragmentHomeNewArticle, together with the clear flag the caller supplied.
 * The fragment is held weakly, so a fragment that has been discarded is skipped.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoArticle;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskFindShowNewArticles extends
		AsyncTask<Void, Void, List<InfoArticle>> {

	public TaskFindShowNewArticles(BaseFragment fra, String page, String rows,
			String moduleId, boolean needClear) {
		weak = new WeakReference<BaseFragment>(fra);
		this.page = page;
		this.rows = rows;
		this.moduleId = moduleId;
		// needClear plays no part in the request; it is handed back unchanged with the list to
		// onArticleBack.
		this.needClear = needClear;
	}

	private WeakReference<BaseFragment> weak;
	String page;
	String rows;
	boolean needClear;
	String moduleId;

	@Override
	protected List<InfoArticle> doInBackground(Void... params) {
		return HttpMain.findShowNewArticles(page, rows, moduleId);
	}

	@Override
	protected void onPostExecute(List<InfoArticle> result) {
		super.onPostExecute(result);
		// Any other fragment type receives no callback.
		if (weak.get() != null && weak.get() instanceof FragmentHomeNewArticle) {
			((FragmentHomeNewArticle) weak.get()).onArticleBack(result,
					needClear);
		}
	}

}
