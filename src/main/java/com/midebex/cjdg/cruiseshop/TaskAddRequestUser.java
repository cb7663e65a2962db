/*
 * Adds a shop member by passing the entity given to setEntity to HttpCruiseShop.addShopMember when
 * getResult runs.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.CruiseRequestEntity;

public class TaskAddRequestUser extends BaseTask {

	private CruiseRequestEntity entity;

	public void setEntity(CruiseRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.addShopMember(entity);
	}

}
