/*
 * Holds the summary for one guidance task: its name, its per-parameter items and the user counts
 * that the analysis screen turns into feedback and pass percentages.
 */
package com.midebex.cjdg.function.guide;

import com.midebex.cjdg.common.MyDate;

import java.util.List;

public class FeedbackTaskInfo {
	private MyDate createDate;
	private List<FeedbackTaskItem> item;
	/**
	 * The counts are floats so the percentage arithmetic in the analysis screen divides without
	 * integer truncation.
	 */
	private float totalTaskUser;
	private float uploadUser;
	private float userFlagNum;
	private String taskName;

	public List<FeedbackTaskItem> getItem() {
		return item;
	}

	public void setItem(List<FeedbackTaskItem> item) {
		this.item = item;
	}

	public float getTotalTaskUser() {
		return totalTaskUser;
	}

	public void setTotalTaskUser(float totalTaskUser) {
		this.totalTaskUser = totalTaskUser;
	}

	public float getUploadUser() {
		return uploadUser;
	}

	public void setUploadUser(float uploadUser) {
		this.uploadUser = uploadUser;
	}

	public float getUserFlagNum() {
		return userFlagNum;
	}

	public void setUserFlagNum(float userFlagNum) {
		this.userFlagNum = userFlagNum;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

}
