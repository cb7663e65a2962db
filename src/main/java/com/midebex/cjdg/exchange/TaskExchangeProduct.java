/*
 * Holds the exchange form in final fields set at construction. doInBackground passes them, in
 * order, to HttpExchange.exchangeProduct, and onPostExecute hands the model back on the UI thread.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

/** Exchanges a product (HttpExchange.exchangeProduct) off the UI thread; the answer goes to ActivityCommodityDetail.onSubmitBack. */
public class TaskExchangeProduct extends AsyncTask<Void, Void, ActivityCommodityDetail.ExchangeModel> {

	private final ActivityCommodityDetail act;
	private final String remark, num, productId, name, address, phone;
	private final int addressId;

	public TaskExchangeProduct(ActivityCommodityDetail act, String remark, String num, String productId, int addressId,
			String name, String address, String phone) {
		this.act = act;
		this.remark = remark;
		this.num = num;
		this.productId = productId;
		this.addressId = addressId;
		this.name = name;
		this.address = address;
		this.phone = phone;
	}

	@Override
	protected ActivityCommodityDetail.ExchangeModel doInBackground(Void... params) {
		return HttpExchange.exchangeProduct(remark, num, productId, addressId, name, address, phone);
	}

	@Override
	protected void onPostExecute(ActivityCommodityDetail.ExchangeModel result) {
		// result is null when the request or its JSON parse threw, so onSubmitBack must handle
		// null.
		act.onSubmitBack(result);
	}
}
