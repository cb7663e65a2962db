package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

/**
 * Loads one page of a shop's staff for the store inspection question (HttpCruiseShop.getShopPersonList).
 */
public class TaskShopPersonList extends BaseTask {

	private String shopid;
	private int page;

	public void setShopid(String shopid) {
		this.shopid = shopid;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getShopPersonList(shopid, page);
	}

}
