/*
 * Holds the content a reply refers to: seven String fields with plain accessors and no validation,
 * each null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureReplyContentInfoBean implements Serializable {
	private String screenShot;
	private String contentId;
	private String contentTitle;
	/**
	 * contentType is free text with no check against fixed values.
	 */
	private String contentType;
	private String sourceDes;
	/**
	 * sourceUrl and sourceDes are stored as given; no URL check or trimming happens here.
	 */
	private String sourceUrl;
	/**
	 * lecturerId is independent of contentId; each setter touches only its own field, and either
	 * may be null when the other is set.
	 */
	private String lecturerId;

	public String getScreenShot() {
		return screenShot;
	}

	public void setScreenShot(String screenShot) {
		this.screenShot = screenShot;
	}

	public String getContentId() {
		return contentId;
	}

	public String getLecturerId() {
		return lecturerId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setLecturerId(String lecturerId) {
		this.lecturerId = lecturerId;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getSourceDes() {
		return sourceDes;
	}

	public void setSourceDes(String sourceDes) {
		this.sourceDes = sourceDes;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

}
