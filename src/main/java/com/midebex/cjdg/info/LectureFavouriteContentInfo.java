/*
 * Holds the summary of one content item with plain accessors; no value is derived or checked, and
 * every String field stays null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureFavouriteContentInfo  implements Serializable{
	/**
	 * clickNum is an int, so it defaults to 0 when unset, while other beans here such as
	 * LectureCenterDetailBean keep their counts as Strings.
	 */
	private int clickNum;
	private String screenShot;
	private String contentTitle;
	/**
	 * contentType is free text with no check against a fixed set of values.
	 */
	private String contentType;
	/**
	 * createTimeMilli is text; turning it into a time needs parsing by the caller, and a
	 * non-numeric value passes through unchanged.
	 */
	private String createTimeMilli;
	private String sourceDes;
	private String createUser;
	private String sourceUrl;

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public String getScreenShot() {
		return screenShot;
	}

	public void setScreenShot(String screenShot) {
		this.screenShot = screenShot;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getCreateTimeMilli() {
		return createTimeMilli;
	}

	public void setCreateTimeMilli(String createTimeMilli) {
		this.createTimeMilli = createTimeMilli;
	}

	public String getSourceDes() {
		return sourceDes;
	}

	public void setSourceDes(String sourceDes) {
		this.sourceDes = sourceDes;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

}
