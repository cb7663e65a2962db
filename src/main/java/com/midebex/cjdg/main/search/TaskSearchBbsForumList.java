/*
 * Fetches one page of forum search results through HttpMain.searchBbsForumList in the background.
 * It then gives the list, which may be null, and needClear to the FragmentForm's onListBack on the
 * main thread.
 */
package com.midebex.cjdg.main.search;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskSearchBbsForumList extends
		AsyncTask<Void, Void, List<FourmInfo>> {

	FragmentForm fra;
	boolean needClear;
	String type, keyWord, page, rows;

	public TaskSearchBbsForumList(String type, String keyWord, String page,
			String rows, FragmentForm fra, boolean needClear) {
		this.type = type;
		this.keyWord = keyWord;
		this.page = page;
		this.rows = rows;
		this.fra = fra;
		this.needClear = needClear;
	}

	@Override
	protected List<FourmInfo> doInBackground(Void... voids) {
		return HttpMain.searchBbsForumList(type, keyWord, page, rows);
	}

	@Override
	protected void onPostExecute(List<FourmInfo> result) {
		super.onPostExecute(result);
		fra.onListBack(result, needClear);
	}

}
