package com.midebex.cjdg.exchange;

import android.content.Intent;

/**
 * Picks the delivery address of an exchange (ActivityCommodityDetail, request 33): the address list of
 * DeliveryAddManager (add, long-press delete); a tap returns the address as the Parcelable extra "address".
 * Back without a pick returns no data (the caller then clears its address).
 */
public class ActivityChoseDeliveryAddress extends DeliveryAddManager {

	@Override
	protected void onAddressClick(DeliveryAddInfo info) {
		setResult(RESULT_OK, new Intent().putExtra("address", info));
		finish();
	}
}
