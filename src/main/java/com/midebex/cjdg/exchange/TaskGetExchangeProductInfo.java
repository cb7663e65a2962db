/*
 * Fetches product information for one product id on a background thread and hands the raw String
 * to ActivityCommodityDetail's onProductInfoBack on the main thread. The constructor takes the id
 * before the activity.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

public class TaskGetExchangeProductInfo extends AsyncTask<Void, Void, String> {

	String productId;
	ActivityCommodityDetail act;

	public TaskGetExchangeProductInfo(String productId,
			ActivityCommodityDetail act) {
		this.productId = productId;
		this.act = act;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpExchange.getExchangeProductInfo(productId);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.onProductInfoBack(result);
	}

}
