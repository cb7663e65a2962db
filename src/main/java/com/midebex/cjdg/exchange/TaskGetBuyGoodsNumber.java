/*
 * Asks HttpExchange for a number tied to one product id on a background thread, then passes the
 * Integer result to ActivityCommodityDetail's onGetNumBack on the main thread.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

public class TaskGetBuyGoodsNumber extends AsyncTask<Void, Void, Integer> {

	ActivityCommodityDetail act;
	String productId;

	public TaskGetBuyGoodsNumber(ActivityCommodityDetail act, String productId) {
		this.act = act;
		this.productId = productId;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return HttpExchange.getBuyGoodsNumber(productId);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.onGetNumBack(result);
	}

}
