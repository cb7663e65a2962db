/*
 * Fetches one page of exchange products on a background thread and hands the list back to
 * ActivityExchange on the main thread. The constructor captures the paging, sort and flag values.
 * doInBackground passes them to HttpExchange.exchangeProductList with a fixed 0 as the third
 * argument. onPostExecute forwards the result to onListBack together with needClear, which is
 * never sent to the server.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoExchange;

import java.util.List;

public class TaskExchangeProductList extends AsyncTask<Void, Void, List<InfoExchange>> {

	ActivityExchange act;
	String page;
	String rows;
	private String zeroFlag = "";

	public TaskExchangeProductList(ActivityExchange act, String page, String rows,
			boolean needClear, String orderby, String exchangeFlag,
			String hotFlag, String zeroFlag) {
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
		this.orderby=orderby;
		this.exchangeFlag = exchangeFlag;
		this.hotFlag = hotFlag;
		this.zeroFlag = zeroFlag;
	}

	boolean needClear;
	private String orderby;
	private String exchangeFlag;
	private String hotFlag;

	@Override
	protected List<InfoExchange> doInBackground(Void... params) {
		return HttpExchange.exchangeProductList(page, rows, 0, orderby,exchangeFlag, hotFlag, zeroFlag);
	}

	@Override
	protected void onPostExecute(List<InfoExchange> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);
	}

}
