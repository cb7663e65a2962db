/*
 * Holds a questionnaire summary: its title, a list of InfoFeedbackTaskItem entries and three
 * counters, each behind a plain accessor.
 */
package com.midebex.cjdg.info;

import java.util.List;

/**
 * 问卷调查
 */
public class InfoFeedbackTask {

	private String taskName; // 问卷标题名
	/**
	 * The list reference is stored and returned as it is.
	 */
	private List<InfoFeedbackTaskItem> sysParamBeans;
	/**
	 * Declared as float while the other counters are int, so whole counts come back as float
	 * values, for example 12 reads as 12.0.
	 */
	private float totalTaskUser; // 提交人数
	private int uploadUser; // 剩余人头
	private int userFlagNum;
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public List<InfoFeedbackTaskItem> getSysParamBeans() {
		return sysParamBeans;
	}
	public void setSysParamBeans(List<InfoFeedbackTaskItem> sysParamBeans) {
		this.sysParamBeans = sysParamBeans;
	}
	public float getTotalTaskUser() {
		return totalTaskUser;
	}
	public void setTotalTaskUser(float totalTaskUser) {
		this.totalTaskUser = totalTaskUser;
	}
	public int getUploadUser() {
		return uploadUser;
	}
	public void setUploadUser(int uploadUser) {
		this.uploadUser = uploadUser;
	}
	public int getUserFlagNum() {
		return userFlagNum;
	}
	public void setUserFlagNum(int userFlagNum) {
		this.userFlagNum = userFlagNum;
	}

}
