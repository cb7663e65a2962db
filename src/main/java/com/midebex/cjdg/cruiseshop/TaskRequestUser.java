/*
 * Looks up users who are not shop members, using the request entity set beforehand, via
 * HttpCruiseShop.getByNotShopMember.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.CruiseRequestEntity;

public class TaskRequestUser extends BaseTask {

	private CruiseRequestEntity entity;

	public void setEntity(CruiseRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getByNotShopMember(entity);
	}

}
