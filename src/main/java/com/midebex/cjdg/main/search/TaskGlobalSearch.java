/*
 * Runs HttpMain.globalSearch for one page in the background and returns the result to the owner
 * given at construction. That owner is a FragmentSearch or an ActivityDepponSearchArticle.
 */
package com.midebex.cjdg.main.search;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoGlobleSerach;
import com.midebex.cjdg.main.HttpMain;
import com.midebex.cjdg.main.deppon.article.ActivityDepponSearchArticle;

import java.util.List;

public class TaskGlobalSearch extends
		AsyncTask<Void, Void, List<InfoGlobleSerach>> {

	FragmentSearch fra;
	boolean needClear;
	String type, keyWord, page, rows;
	/**
	 * Each constructor sets only one of fra and act; the other stays null.
	 */
	ActivityDepponSearchArticle act;

	public TaskGlobalSearch(String type, String keyWord, String page,
			String rows, FragmentSearch fra, boolean needClear) {
		this.type = type;
		this.keyWord = keyWord;
		this.page = page;
		this.rows = rows;
		this.fra = fra;
		this.needClear = needClear;
	}

	public TaskGlobalSearch(String type, String keyWord, String page,
			String rows, ActivityDepponSearchArticle act, boolean needClear) {
		this.type = type;
		this.keyWord = keyWord;
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoGlobleSerach> doInBackground(Void... voids) {
		return HttpMain.globalSearch(type, keyWord, page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoGlobleSerach> result) {
		super.onPostExecute(result);
		// act is checked first. If the owner passed in was null, the result is dropped.
		if (act != null) {
			act.onListBack(result, needClear);
		} else if (fra != null) {
			fra.onListBack(result, needClear);
		}
	}

}
