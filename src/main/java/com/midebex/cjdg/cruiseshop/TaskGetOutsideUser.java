/*
 * Fetches the outside request list for the task ID set through setTaskId, via HttpCruiseShop.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskGetOutsideUser extends BaseTask {

	private String taskId;

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getRequestOutsideList(taskId);
	}

}
