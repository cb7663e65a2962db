/*
 * Fetches shop details for the shop ID set through setShopId, via HttpCruiseShop.getShopInfo.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskShopInfo extends BaseTask {

	private String shopId;

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getShopInfo(shopId);
	}

}
