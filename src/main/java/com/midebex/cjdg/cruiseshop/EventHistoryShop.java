package com.midebex.cjdg.cruiseshop;

/**
 * Posted when a shop is chosen from the inspection shop history: carries the chosen shop.
 */
public class EventHistoryShop {

	private String shopId;
	private String shopName;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
