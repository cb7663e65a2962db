/*
 * Holds one questionnaire entry with plain getters and setters and no logic of its own. Because it
 * implements Serializable, a whole instance can be stored in an Intent extra or a Bundle.
 */
package com.midebex.cjdg.cruiseshop.questionnaire;

import java.io.Serializable;

/** A questionnaire of the store inspection, as its list gives it. */
public class QuestionInvoidInfo implements Serializable {

	private String appId;
	/**
	 * collectNum and status are ints, so an instance that never had them set reports 0 rather than
	 * null.
	 */
	private int collectNum;
	private String detailUrl;
	/**
	 * The time fields are kept as unparsed Strings and no format is checked here, so comparing
	 * them means the caller must parse them first.
	 */
	private String endTime;
	private String endWrittenTime;
	private String startWrittenTime;
	/**
	 * status keeps the numeric code and statusName the display text; neither is set from the
	 * other, so a caller changing one must set the other too.
	 */
	private int status;
	private String statusName;
	private String title;
	private String userId;
	private String userProjectId;
	/**
	 * isSearchMobileReport is kept as a String rather than a boolean, so any test of it is a text
	 * comparison whose expected values depend on whoever fills it.
	 */
	private String isSearchMobileReport;
	private String mobileReportUrl;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(int collectNum) {
		this.collectNum = collectNum;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndWrittenTime() {
		return endWrittenTime;
	}

	public void setEndWrittenTime(String endWrittenTime) {
		this.endWrittenTime = endWrittenTime;
	}

	public String getStartWrittenTime() {
		return startWrittenTime;
	}

	public void setStartWrittenTime(String startWrittenTime) {
		this.startWrittenTime = startWrittenTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserProjectId() {
		return userProjectId;
	}

	public void setUserProjectId(String userProjectId) {
		this.userProjectId = userProjectId;
	}

	public String getIsSearchMobileReport() {
		return isSearchMobileReport;
	}

	public void setIsSearchMobileReport(String isSearchMobileReport) {
		this.isSearchMobileReport = isSearchMobileReport;
	}

	public String getMobileReportUrl() {
		return mobileReportUrl;
	}

	public void setMobileReportUrl(String mobileReportUrl) {
		this.mobileReportUrl = mobileReportUrl;
	}
}
