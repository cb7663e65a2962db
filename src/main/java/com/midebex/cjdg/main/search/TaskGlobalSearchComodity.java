/*
 * Fetches one page of commodity search results through HttpMain.globalSearchCommodity and passes
 * them, with needClear, to the fragment that started the task.
 */
package com.midebex.cjdg.main.search;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskGlobalSearchComodity extends
		AsyncTask<Void, Void, List<ProductBean>> {

	/**
	 * Declared as BaseFragment, but onPostExecute casts it to FragmentCommodity. Any other
	 * fragment causes a ClassCastException when the result arrives.
	 */
	BaseFragment fra;
	boolean needClear;
	String type, keyWord, page, rows;

	public TaskGlobalSearchComodity(String type, String keyWord, String page,
			String rows, BaseFragment fra, boolean needClear) {
		this.type = type;
		this.keyWord = keyWord;
		this.page = page;
		this.rows = rows;
		this.fra = fra;
		this.needClear = needClear;
	}

	@Override
	protected List<ProductBean> doInBackground(Void... voids) {
		return HttpMain.globalSearchCommodity(type, keyWord, page, rows);
	}

	@Override
	protected void onPostExecute(List<ProductBean> result) {
		super.onPostExecute(result);
		((FragmentCommodity) fra).onListBack(result, needClear);
	}

}
