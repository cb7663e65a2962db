/*
 * Holds one voice feedback task's fields as plain get/set pairs with no logic; each value is
 * stored exactly as set, and fields never set stay zero or null.
 */
package com.midebex.cjdg.task.feedback;

import com.midebex.cjdg.common.MyDate;

/** A voice feedback task as the server describes it. */
public class VoiceFeedbackInfo {

	private int taskId;
	private String taskTitle;
	private String gameTaskDesc;
	private String taskPic;
	private int applyToLevel;
	/**
	 * createTime stays null until set, so callers formatting it must allow for null.
	 */
	private MyDate createTime;

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	public String getGameTaskDesc() {
		return gameTaskDesc;
	}

	public void setGameTaskDesc(String gameTaskDesc) {
		this.gameTaskDesc = gameTaskDesc;
	}

	public String getTaskPic() {
		return taskPic;
	}

	public void setTaskPic(String taskPic) {
		this.taskPic = taskPic;
	}

	public void setApplyToLevel(int applyToLevel) {
		this.applyToLevel = applyToLevel;
	}

	public MyDate getCreateTime() {
		return createTime;
	}

	public void setCreateTime(MyDate createTime) {
		this.createTime = createTime;
	}
}
