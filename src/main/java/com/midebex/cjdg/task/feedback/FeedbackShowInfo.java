/*
 * Holds one feedback task as loaded for display: its date range, ids, description, name, the
 * isReload flag and the per-item FeedbackShowInfoItem list. FeedbackShowActivity reads sysTaskId
 * to detect a server error, isReload to decide whether every item needs a picture, and paramList
 * as the grid's data.
 */
package com.midebex.cjdg.task.feedback;

import com.midebex.cjdg.common.MyDate;

import java.util.List;

public class FeedbackShowInfo implements Cloneable{
	private MyDate fromDate;
	private MyDate toDate;
	private long sysTaskId;
	private long taskCode;
	private MyDate createDate;
	private boolean isReload;
	public boolean isReload() {
		return isReload;
	}
	public void setReload(boolean isReload) {
		this.isReload = isReload;
	}
	private List<FeedbackShowInfoItem> paramList;
	private String taskDescriptions;
	private String taskName;
	
	public long getSysTaskId() {
		return sysTaskId;
	}
	public void setSysTaskId(long sysTaskId) {
		this.sysTaskId = sysTaskId;
	}
	public MyDate getCreateDate() {
		return createDate;
	}
	public void setCreateDate(MyDate createDate) {
		this.createDate = createDate;
	}
	public List<FeedbackShowInfoItem> getParamList() {
		return paramList;
	}
	public void setParamList(List<FeedbackShowInfoItem> paramList) {
		this.paramList = paramList;
	}
	public long getTaskCode() {
		return taskCode;
	}
	public void setTaskCode(long taskCode) {
		this.taskCode = taskCode;
	}

	public String getTaskDescriptions() {
		return taskDescriptions;
	}
	public void setTaskDescriptions(String taskDescriptions) {
		this.taskDescriptions = taskDescriptions;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public MyDate getToDate() {
		return toDate;
	}
	public void setToDate(MyDate toDate) {
		this.toDate = toDate;
	}
	public MyDate getFromDate() {
		return fromDate;
	}
	public void setFromDate(MyDate fromDate) {
		this.fromDate = fromDate;
	}
	
	
	
	/**
	 * Object.clone makes a shallow copy, so paramList and the MyDate fields are shared with the
	 * original. The class implements Cloneable, so the catch branch is not expected; if reached,
	 * it returns null.
	 */
	@Override
	public FeedbackShowInfo clone() {
		FeedbackShowInfo o = null;
		try{
			o = (FeedbackShowInfo) super.clone();
		}catch(CloneNotSupportedException e){
			e.printStackTrace();
		}
		return o;
	}
	
	
	
}
