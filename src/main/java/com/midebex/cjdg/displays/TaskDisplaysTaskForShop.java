/*
 * Fetches the tasks for a shop: getResult returns HttpDisplays.getFeedbackshopTask for the search
 * entity, which must be set through setEntity first.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;

public class TaskDisplaysTaskForShop extends BaseTask {
	
	private DisplaysSearchListRequestEntity entity;
	
	public void setEntity(DisplaysSearchListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.getFeedbackshopTask(entity);
	}
	
}
