/*
 * Loads one page of activity search results off the main thread through HttpMain.getActivityList.
 * It hands the list, which may be null, back to the FragmentSearchActivies that created it,
 * together with needClear.
 */
package com.midebex.cjdg.main.search;

import android.os.AsyncTask;

import com.midebex.cjdg.info.SearchActivityInfo;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskGetSearchActivityList extends
		AsyncTask<Void, Void, List<SearchActivityInfo>> {

	FragmentSearchActivies fra;
	boolean needClear;
	/**
	 * All parameters are passed as strings; page and rows are the page number and page size.
	 */
	String type, keyWord, page, rows;

	public TaskGetSearchActivityList(String type, String keyWord, String page,
			String rows, FragmentSearchActivies fra, boolean needClear) {
		this.type = type;
		this.keyWord = keyWord;
		this.page = page;
		this.rows = rows;
		this.fra = fra;
		this.needClear = needClear;
	}

	@Override
	protected List<SearchActivityInfo> doInBackground(Void... voids) {
		return HttpMain.getActivityList(type, keyWord, page, rows);
	}

	@Override
	protected void onPostExecute(List<SearchActivityInfo> result) {
		super.onPostExecute(result);
		// onPostExecute runs on the main thread, which lets onListBack touch views.
		fra.onListBack(result, needClear);
	}

}
