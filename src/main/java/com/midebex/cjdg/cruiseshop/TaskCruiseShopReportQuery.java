/*
 * Runs a cruise shop report query: the entity given to setEntity is passed unchanged to
 * HttpCruiseShop.getCruiseShopReportQuery when getResult is called.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.CruiseShopReportQueryRequestEntity;

public class TaskCruiseShopReportQuery extends BaseTask {

	private CruiseShopReportQueryRequestEntity entity;

	public void setEntity(CruiseShopReportQueryRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getCruiseShopReportQuery(entity);
	}

}
