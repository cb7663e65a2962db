package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

/**
 * Completes (valueType "0") or closes (valueType "1") an inspection question with the given reason.
 */
public class TaskQUEFinish extends BaseTask {

	private String valueType;
	private String taskid;
	private String desc;

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.finshTask(taskid, desc, valueType);
	}

}
