/*
 * Loads one page of commodities off the UI thread and passes the list and the caller's needClear
 * flag to ActivityProdBrodel.onProdListBack on the UI thread. The page and rows strings go to the
 * request unchanged.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoCommodity;

import java.util.List;

public class TaskGetProdBrodeList extends AsyncTask<Void, Void, List<InfoCommodity>> {

	String page;
	String rows;

	ActivityProdBrodel act;

	boolean needClear;

	public TaskGetProdBrodeList(String page, String rows, ActivityProdBrodel act, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoCommodity> doInBackground(Void... params) {
		return HttpZxing.getProdList(page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoCommodity> result) {
		super.onPostExecute(result);

		// A null result is passed on as well, and onProdListBack then only stops the refresh
		// spinner.
		act.onProdListBack(result, needClear);
	}

}
