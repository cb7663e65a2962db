/*
 * Loads all saved delivery addresses in the background and returns them to the screen that started
 * the task, choosing the callback by the runtime type of bc.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

import java.util.List;

/**
 * 
 * @Description: 获取收货地址
 * 
 */
class TaskGetAddRessDelivery extends AsyncTask<Void, Void, List<DeliveryAddInfo>> {

	public BaseActivity bc;
	private boolean needClear;

	public TaskGetAddRessDelivery(BaseActivity bc, boolean needClear) {
		this.bc = bc;
		this.needClear=needClear;
	}

	@Override
	protected List<DeliveryAddInfo> doInBackground(Void... params) {
		// 获取全部收货地址
		return HttpExchange.getAllAddressDelivery();
	}

	@Override
	protected void onPostExecute(List<DeliveryAddInfo> result) {
		super.onPostExecute(result);
		// Only DeliveryAddManager, ActivityChoseDeliveryAddress and ActivityCommodityDetail
		// receive the list, each with needClear passed through; for any other BaseActivity the
		// fetched list is dropped without a callback.
		if (bc instanceof DeliveryAddManager)
			((DeliveryAddManager) bc).getAllDeliveryAddress(result,needClear);
		else if (bc instanceof ActivityChoseDeliveryAddress)
			((ActivityChoseDeliveryAddress) bc).getAllDeliveryAddress(result,needClear);
		else if (bc instanceof ActivityCommodityDetail)
			((ActivityCommodityDetail) bc).getAllDeliveryAddress(result,needClear);
	}

}
