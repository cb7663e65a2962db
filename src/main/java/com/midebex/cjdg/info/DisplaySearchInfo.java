/*
 * Holds one feedback record from a display search: submitter, organisation, task, phone fields,
 * video, feedback date, value and amendments, plus a comma-separated image string. getList_img
 * turns that string into InfoHeadPic objects on its first call and caches the list, and compareTo
 * lets a list of records be sorted by feedbackDate. The remaining members are plain field
 * accessors.
 */
package com.midebex.cjdg.info;

import java.util.ArrayList;
import java.util.List;

public class DisplaySearchInfo implements Comparable<DisplaySearchInfo> {
	private String paramName;
	private String userName;
	private String loginName;
	private String imag;
	private String taskName;
	private String orgName;
	private String sysUserId;
	private String sTel;
	private String uTel;
	private String sysDetailId;
	private String sysFeedbackId;
	private String videoUrl;
	private String taskId;
	private long feedbackDate;
	private String value;
	/**
	 * An int here, while DisplaySearchSubmitInfo keeps its usFlag as a String.
	 */
	private int usFlag;
	private String amendMents;
	/**
	 * Built lazily by getList_img and null until that first call.
	 */
	private List<InfoHeadPic> list_img;

	// Newest feedback first
	@Override
	public int compareTo(DisplaySearchInfo other) {
		String t1 = "" + feedbackDate;
		int result = t1.compareTo("" + other.getFeedbackDate());
		if (result > 0) {
			return -1;
		} else if (result == 0) {
			return 0;
		} else if (result < 0) {
			return 1;
		}
		return result;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public List<InfoHeadPic> getList_img() {
		// Built only once: after the first call the cached list is returned, so a later setImag
		// does not change what this method returns.
		if (list_img == null) {
			list_img = new ArrayList<InfoHeadPic>();
			// A null imag leaves the list empty, and that empty list is cached as well.
			if (imag != null) {
				// Each comma-separated piece becomes one InfoHeadPic in order; "a.jpg,b.jpg"
				// yields two entries with paths a.jpg and b.jpg. String.split drops trailing empty
				// pieces, so "a.jpg," yields one entry.
				String[] zp_list = imag.split(",");
				for (int i = 0; i < zp_list.length; i++) {
					InfoHeadPic infoHeadPic = new InfoHeadPic();
					infoHeadPic.setPicPath(zp_list[i]);
					list_img.add(infoHeadPic);
				}
			}
		}
		// Returns the cached list itself, so a caller adding to it changes this object's list.
		return list_img;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSysFeedbackId() {
		return sysFeedbackId;
	}

	public void setSysFeedbackId(String sysFeedbackId) {
		this.sysFeedbackId = sysFeedbackId;
	}

	public int getUsFlag() {
		return usFlag;
	}

	public void setUsFlag(int usFlag) {
		this.usFlag = usFlag;
	}

	public String getAmendMents() {
		return amendMents;
	}

	public void setAmendMents(String amendMents) {
		this.amendMents = amendMents;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getImag() {
		return imag;
	}

	public void setImag(String imag) {
		this.imag = imag;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getSysDetailId() {
		return sysDetailId;
	}

	public void setSysDetailId(String sysDetailId) {
		this.sysDetailId = sysDetailId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getsTel() {
		return sTel;
	}

	public void setsTel(String sTel) {
		this.sTel = sTel;
	}

	public String getuTel() {
		return uTel;
	}

	public void setuTel(String uTel) {
		this.uTel = uTel;
	}

	public long getFeedbackDate() {
		return feedbackDate;
	}

	public void setFeedbackDate(long feedbackDate) {
		this.feedbackDate = feedbackDate;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

}
