/*
 * Fetches area data for a shop: getResult returns HttpDisplays.getDataBackbyShopId for the search
 * entity, which must be set through setEntity first.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;

public class TaskShopLoadArea extends BaseTask {
	
	private DisplaysSearchListRequestEntity entity;
	
	public void setEntity(DisplaysSearchListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.getDataBackbyShopId(entity);
	}
}
