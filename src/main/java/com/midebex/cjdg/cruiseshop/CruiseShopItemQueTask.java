package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

/**
 * Loads one page of a shop's inspection questions of a status; with isShop set, through the shop's own query.
 */
public class CruiseShopItemQueTask extends BaseTask {

	private String shopId;
	private String status;
	private int page;
	private String isShop;

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setIsShop(String isShop) {
		this.isShop = isShop;
	}

	@Override
	public Object getResult() {
		if (isShop != null) {
			return HttpCruiseShop.getCruiseShopQUEItem2(status, shopId, page, isShop);
		}
		return HttpCruiseShop.getCruiseShopQUEItem(status, shopId, page);
	}

}
