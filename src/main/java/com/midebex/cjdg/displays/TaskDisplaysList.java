/*
 * Fetches the feedback task list: getResult returns HttpDisplays.getFeedbackTaskList for the
 * request entity set through setEntity first.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DisplaysRequestEntity;

public class TaskDisplaysList extends BaseTask {
	
	private DisplaysRequestEntity entity;
	
	public void setEntity(DisplaysRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.getFeedbackTaskList(entity);
	}
}
