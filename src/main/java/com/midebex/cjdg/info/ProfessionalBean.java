/*
 * Describes one task through strings for its id, title, description, type, finish flag and related
 * element ids, plus two CreateTime values, all handled by plain accessors. Nothing is derived or
 * checked, and every field starts null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProfessionalBean implements Serializable{
	/**
	 * Kept as a string rather than a boolean, so any check of the finish state compares text, and
	 * an unset value is null, not false.
	 */
	private String finishFlag;
	private String relElementIds;
	private CreateTime createTime;
	private String taskId;
	private String taskTitle;
	private String gameTaskDesc;
	private String taskType;
	
	/**
	 * Holds a CreateTime like createTime does, but the two are set independently and nothing
	 * orders or compares them here.
	 */
	private CreateTime feedbackDeadline;
	
	
	public String getFinishFlag() {
		return finishFlag;
	}

	public void setFinishFlag(String finishFlag) {
		this.finishFlag = finishFlag;
	}

	public String getRelElementIds() {
		return relElementIds;
	}

	public void setRelElementIds(String relElementIds) {
		this.relElementIds = relElementIds;
	}

	public CreateTime getCreateTime() {
		return createTime;
	}

	public void setCreateTime(CreateTime createTime) {
		this.createTime = createTime;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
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

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public CreateTime getFeedbackDeadline() {
		return feedbackDeadline;
	}

	public void setFeedbackDeadline(CreateTime feedbackDeadline) {
		this.feedbackDeadline = feedbackDeadline;
	}

	
}
