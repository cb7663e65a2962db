/*
 * Fetches a task's shops with their areas: getResult returns HttpDisplays.getFeedbackshopAndArea
 * for the entity, which must be set through setEntity first.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysRequestEntity;

public class TaskShopAndAreaFromTid extends BaseTask {
	
	private DisplaysRequestEntity entity;
	
	public void setEntity(DisplaysRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.getFeedbackshopAndArea(entity);
	}
}
