/*
 * Asks Http_shangpin.getBuyGoodsNumber for a count for one product id off the UI thread, then
 * delivers that Integer to the activity's onGetNumBack on the UI thread.
 */
package com.midebex.cjdg.shop;

import android.os.AsyncTask;

public class TaskGetBuyGoodsNumber extends AsyncTask<Void, Void, Integer> {

	Activity_exchange act;
	
	String productId;

	public TaskGetBuyGoodsNumber(Activity_exchange act, String productId) {
		super();
		this.act = act;
		this.productId = productId;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return Http_shangpin.getBuyGoodsNumber(act, productId);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.onGetNumBack(result);
	}

}
