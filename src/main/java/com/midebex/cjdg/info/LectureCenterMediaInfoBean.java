/*
 * Holds four String fields for one media item with plain accessors and no parsing, so duration
 * stays text. duration and durationDes are stored by their own setters, so nothing here keeps the
 * two consistent; each reads null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterMediaInfoBean implements Serializable{
	private String duration;
	private String durationDes;
	private String mediaUrl;
	private String screenShot;
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getDurationDes() {
		return durationDes;
	}
	public void setDurationDes(String durationDes) {
		this.durationDes = durationDes;
	}
	public String getMediaUrl() {
		return mediaUrl;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}
	public String getScreenShot() {
		return screenShot;
	}
	public void setScreenShot(String screenShot) {
		this.screenShot = screenShot;
	}
 
}
