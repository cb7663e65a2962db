/*
 * Fetches request history records for the task ID and limit set beforehand; limit stays 0 if
 * setLimit is never called.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskHistoryRequest extends BaseTask {

	private String taskId;
	private int limit;

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getHistoryRecodeRequest(limit, taskId);
	}

}
