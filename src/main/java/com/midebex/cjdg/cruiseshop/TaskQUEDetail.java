/*
 * Fetches QUE details for the task ID set through setTaskid, via HttpCruiseShop.getQUEDetail.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskQUEDetail extends BaseTask {

	private String taskid;

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getQUEDetail(taskid);
	}

}
