/*
 * Queries requested shops: getResult hands the entity from setEntity to
 * HttpCruiseShop.getRequestedShopQuery, so setEntity must be called first.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;

public class TaskRequestedShop extends BaseTask {

	private CruiseShopReportQueryRequestEntity entity;

	public void setEntity(CruiseShopReportQueryRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getRequestedShopQuery(entity);
	}

}
