/*
 * Fetches one page of questions through HttpQa.getUserOutQA on a background thread. On the UI
 * thread it passes the list and the unchanged needClear flag to FragmentMyAsk.onListBack. page and
 * rows go to the request as strings.
 */
package com.midebex.cjdg.qa;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoQustion;

import java.util.List;

public class TaskGetUserOutQA extends AsyncTask<Void, Void, List<InfoQustion>> {

	String page, rows;
	FragmentMyAsk fra;
	boolean needClear;

	public TaskGetUserOutQA(String page, String rows, FragmentMyAsk fra, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.fra = fra;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoQustion> doInBackground(Void... params) {
		return HttpQa.getUserOutQA(page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoQustion> result) {
		super.onPostExecute(result);

		fra.onListBack(result, needClear);

	}

}
