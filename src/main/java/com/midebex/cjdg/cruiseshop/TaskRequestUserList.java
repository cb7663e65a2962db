/*
 * Fetches the request list for a task whose ID is fixed at construction rather than set later.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskRequestUserList extends BaseTask {

	private String taskId;

	public TaskRequestUserList(String taskId) {
		super();
		this.taskId = taskId;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getRequestList(taskId);
	}

}
