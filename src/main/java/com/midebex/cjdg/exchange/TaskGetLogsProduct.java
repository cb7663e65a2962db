/*
 * Loads one page of product log entries in the background using the page and rows strings, and
 * returns the list to ActivityExchangeHistory's onListBack on the main thread.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoExchange;

import java.util.List;

public class TaskGetLogsProduct extends AsyncTask<Void, Void, List<InfoExchange>> {

	ActivityExchangeHistory act;
	String page;
	String rows;

	public TaskGetLogsProduct(ActivityExchangeHistory act, String page, String rows,
			boolean needClear) {
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
		
	}

	/**
	 * needClear is not part of the request; it only travels back with the result, so the history
	 * screen can tell a first-page load from a later page.
	 */
	boolean needClear;

	@Override
	protected List<InfoExchange> doInBackground(Void... params) {
		return HttpExchange.getLogsProduct(page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoExchange> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);
	}

}
