/*
 * Holds one task category entry: an int count, a type id, a type name and a selection flag read
 * through isChose and setChose. The no-argument constructor leaves the count at 0, the strings
 * null and the flag false, and the other constructor sets all four values.
 */
package com.midebex.cjdg.main;

public class TaskAllSortInfo {
	private int count;
	private String taskTypeId;
	private String taskTypeName;
	private boolean isChose;

	public TaskAllSortInfo() {
	}

	public TaskAllSortInfo(int count, String taskTypeId, String taskTypeName, boolean isChose) {
		this.count = count;
		this.taskTypeId = taskTypeId;
		this.taskTypeName = taskTypeName;
		this.isChose = isChose;
	}

	public boolean isChose() {
		return isChose;
	}

	public void setChose(boolean chose) {
		isChose = chose;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getTaskTypeId() {
		return taskTypeId;
	}

	public void setTaskTypeId(String taskTypeId) {
		this.taskTypeId = taskTypeId;
	}

	public String getTaskTypeName() {
		return taskTypeName;
	}

	public void setTaskTypeName(String taskTypeName) {
		this.taskTypeName = taskTypeName;
	}
}
