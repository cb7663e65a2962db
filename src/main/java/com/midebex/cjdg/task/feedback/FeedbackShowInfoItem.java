/*
 * Holds one asked-for picture of a feedback task and its review as plain fields with no logic;
 * values are kept exactly as set.
 */
package com.midebex.cjdg.task.feedback;

import com.midebex.cjdg.common.MyDate;

/** One picture asked for by a feedback task (paramId/paramName), the picture given for it (local pic_path, uploaded pic_url) and its review (usFlag 0 failed, 1 passed, 2 not yet given; amendMents). */
public class FeedbackShowInfoItem {

	private long paramId;
	private String paramName;
	private String pic_path;
	private String pic_url;
	/**
	 * id is a separate value from paramId; nothing in this class links or checks the two.
	 */
	private long id;
	/**
	 * usFlag is stored as any int; this class does not restrict it to the three values listed
	 * above.
	 */
	private int usFlag;
	private String amendMents;
	/**
	 * feedbackDate, userName and orgName are only stored and returned; they stay null if never
	 * set.
	 */
	private MyDate feedbackDate;
	private String userName;
	private String orgName;

	public void setParamId(long paramId) {
		this.paramId = paramId;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getPic_path() {
		return pic_path;
	}

	public void setPic_path(String pic_path) {
		this.pic_path = pic_path;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public void setId(long id) {
		this.id = id;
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

	public MyDate getFeedbackDate() {
		return feedbackDate;
	}

	public void setFeedbackDate(MyDate feedbackDate) {
		this.feedbackDate = feedbackDate;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
