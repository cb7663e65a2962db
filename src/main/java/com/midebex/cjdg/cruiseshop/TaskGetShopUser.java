/*
 * Fetches shop users for the query entity set beforehand; getResult passes it straight to
 * HttpCruiseShop.getShopUser, so setEntity must come first.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;

public class TaskGetShopUser extends BaseTask {

	private CruiseShopReportQueryRequestEntity entity;

	public void setEntity(CruiseShopReportQueryRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getShopUser(entity);
	}

}
