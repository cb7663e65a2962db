/*
 * Data holder for one task detail record, with four numeric ids and string fields for creation
 * time, modification time and app id. It holds no logic beyond getters and setters.
 */
package com.midebex.cjdg.task;

public class TaskDetailsInfo {
	/**
	 * The long ids read as 0 until set, while the string fields below stay null.
	 */
	private long taskDetialId, elementId, createrId, modifiederId;
	private String creatTime;
	private String modifiderTime;
	private String appId;

	public long getTaskDetialId() {
		return taskDetialId;
	}

	public void setTaskDetialId(long taskDetialId) {
		this.taskDetialId = taskDetialId;
	}

	public long getElementId() {
		return elementId;
	}

	public void setElementId(long elementId) {
		this.elementId = elementId;
	}

	public long getCreaterId() {
		return createrId;
	}

	public void setCreaterId(long createrId) {
		this.createrId = createrId;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public long getModifiederId() {
		return modifiederId;
	}

	public void setModifiederId(long modifiederId) {
		this.modifiederId = modifiederId;
	}

	public String getModifiderTime() {
		return modifiderTime;
	}

	public void setModifiderTime(String modifiderTime) {
		this.modifiderTime = modifiderTime;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
