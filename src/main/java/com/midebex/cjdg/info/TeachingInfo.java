/*
 * Holds one trainee's teaching row, with every field a String behind a plain getter and setter.
 * AdapterTrainManager binds it to a list row and passes the whole object as the "TeachingInfo"
 * Intent extra, which ActivityTrainTeaching reads back, so it has to stay Serializable.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TeachingInfo implements Serializable {

	/**
	 * Chooses the screen opened from a row's teaching section: "1" opens ActivityTrainTeaching,
	 * "2" opens ActivityEvaluation, and any other value opens nothing.
	 */
	private String taskId;

	private String days;

	/**
	 * The adapter shows the literal string "null" here as "暂无" instead of printing it.
	 */
	private String teaching;

	private String icon;

	private String student;

	private String loginName;

	private String taskName;

	/**
	 * Together with pathId, levelId, checkpointId and userId, this keys the detail request that
	 * ActivityTrainTeaching starts; each item switch sends the same ids except this one.
	 */
	private String teachingId;

	private String checkpointId;

	/**
	 * The adapter shows the literal string "null" here as "未开始".
	 */
	private String order;

	private String pathId;

	/**
	 * This is the only id the commit task sends when the finish button is pressed.
	 */
	private String taskDetailId;

	private String taskFlag;

	/**
	 * Only "1" makes the row's teaching section visible and clickable.
	 */
	private String showElement;

	public String getShowElement() {
		return showElement;
	}

	public void setShowElement(String showElement) {
		this.showElement = showElement;
	}

	public String getTaskFlag() {
		return taskFlag;
	}

	public void setTaskFlag(String taskFlag) {
		this.taskFlag = taskFlag;
	}

	public String getTaskDetailId() {
		return taskDetailId;
	}

	public void setTaskDetailId(String taskDetailId) {
		this.taskDetailId = taskDetailId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	private String orgId;

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPathId() {
		return pathId;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public String getTeachingId() {
		return teachingId;
	}

	public void setTeachingId(String teachingId) {
		this.teachingId = teachingId;
	}

	public String getCheckpointId() {
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId) {
		this.checkpointId = checkpointId;
	}

	public String getStudent() {
		return student;
	}

	public void setStudent(String student) {
		this.student = student;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTeaching() {
		return teaching;
	}

	public void setTeaching(String teaching) {
		this.teaching = teaching;
	}

	private String userId;

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	private String orgName;
	
	private String orgType;
	
	private String levelId;

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}


}
