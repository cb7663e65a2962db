/*
 * Serializable record holding a feedback type, creator id, name and head picture, question text,
 * picture and video strings, a task id, a question id, a long add time and an int index. All of
 * these are read and written through plain accessors with no checks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class AddCruiseShopQUEInfo implements Serializable {
	private String feedbackType;
	private String creater;
	/**
	 * Pictures are kept in two forms, a single picStr string and a picUrls list; setting one does
	 * not update the other.
	 */
	private String picStr;
	private String createrHeadPic;
	private String createrName;
	private String queInfo;
	/**
	 * The list is stored by reference and is null until setPicUrls is called.
	 */
	private List<String>picUrls;
	private String taskid;
	/**
	 * addTime is a primitive long that defaults to 0, so an unset time reads as zero.
	 */
	private long addTime;
	private String queId;
	private String video;
	/**
	 * supplementindex defaults to 0 when it is never set, which is the same value as a real index
	 * of zero.
	 */
	private int supplementindex;
	public String getVideo() {
		return video;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public int getSupplementindex() {
		return supplementindex;
	}
	public void setSupplementindex(int supplementindex) {
		this.supplementindex = supplementindex;
	}
	public String getCreater() {
		return creater;
	}
	public void setCreater(String creater) {
		this.creater = creater;
	}
	public String getPicStr() {
		return picStr;
	}
	public void setPicStr(String picStr) {
		this.picStr = picStr;
	}
	public String getFeedbackType() {
		return feedbackType;
	}
	public void setFeedbackType(String feedbackType) {
		this.feedbackType = feedbackType;
	}
	public String getCreaterHeadPic() {
		return createrHeadPic;
	}
	public void setCreaterHeadPic(String createrHeadPic) {
		this.createrHeadPic = createrHeadPic;
	}
	public String getCreaterName() {
		return createrName;
	}
	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}
	public List<String> getPicUrls() {
		return picUrls;
	}
	public void setPicUrls(List<String> picUrls) {
		this.picUrls = picUrls;
	}
	public String getTaskid() {
		return taskid;
	}
	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
	public String getQueInfo() {
		return queInfo;
	}
	public void setQueInfo(String queInfo) {
		this.queInfo = queInfo;
	}
	public long getAddTime() {
		return addTime;
	}
	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}
	public String getQueId() {
		return queId;
	}
	public void setQueId(String queId) {
		this.queId = queId;
	}
}
