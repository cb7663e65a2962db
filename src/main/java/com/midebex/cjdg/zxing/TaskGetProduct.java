/*
 * Fetches one product's details by id and bar code off the UI thread and delivers the result,
 * which may be null, to ActivityScanCommodityDetail.onInfoBack on the UI thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import com.midebex.cjdg.info.InfoScanCommodityDetail;

public class TaskGetProduct extends AsyncTask<Void, Void, InfoScanCommodityDetail> {

	String prodId;
	String barCode;

	ActivityScanCommodityDetail act;

	public TaskGetProduct(String prodId, String barCode, ActivityScanCommodityDetail act) {
		super();
		this.prodId = prodId;
		this.barCode = barCode;
		this.act = act;
	}

	@Override
	protected InfoScanCommodityDetail doInBackground(Void... params) {
		return HttpZxing.getProduct(prodId, barCode);
	}

	@Override
	protected void onPostExecute(InfoScanCommodityDetail result) {
		super.onPostExecute(result);

		// A null result makes the activity hide the header and show its empty view.
		act.onInfoBack(result);
	}
}
