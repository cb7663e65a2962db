/*
 * Fetches feedback: getResult returns HttpDisplays.getFeedback for the request entity, which must
 * be set through setEntity beforehand.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysRequestEntity;

public class TaskGetFeedback extends BaseTask{
	
	private DisplaysRequestEntity entity;
	
	public void setEntity(DisplaysRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.getFeedback(entity);
	}
	
}
