/*
 * Holds one video download record as a plain bean: the cache address, uploader name and icon,
 * download date, total size and progress kept as text, and read and selected flags. It has no
 * logic. Callers fill it either through the full constructor or through the setters, and read it
 * back through the getters.
 */
package com.midebex.cjdg.greendao;

import java.util.Date;

public class VideoEntity {

	/**
	 * Nullable key. The one-argument constructor sets only this, so every other field stays null
	 * or false.
	 */
	private Long id;
	/** 地址 */
	private String vedioCacehurl;
	/** 用户名 */
	private String username;
	/** 头像链接 */
	private String iconUrl;
	/** 下载日期 */
	private java.util.Date date;
	/** 总大小 */
	private String contentLength;
	/** 进度转文字 */
	private String contentText;
	/** 进度 */
	private String progress;
	/** 查看 */
	private boolean isRead;
	/** 选择 */
	private boolean isSelect;

	public VideoEntity() {

	}

	public VideoEntity(Long id) {
		this.id = id;
	}

	/**
	 * The two Boolean arguments are unboxed into primitive fields, so passing null for isRead or
	 * isSelect throws NullPointerException.
	 */
	public VideoEntity(Long id, String vedioCacehurl, String username, String iconUrl, Date date, String contentLength, String contentText, String progress, Boolean isRead, Boolean isSelect) {
		this.id = id;
		this.vedioCacehurl = vedioCacehurl;
		this.username = username;
		this.iconUrl = iconUrl;
		this.date = date;
		this.contentLength = contentLength;
		this.contentText = contentText;
		this.progress = progress;
		this.isRead = isRead;
		this.isSelect = isSelect;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getVedioCacehurl() {
		return vedioCacehurl;
	}

	public void setVedioCacehurl(String vedioCacehurl) {
		this.vedioCacehurl = vedioCacehurl;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public java.util.Date getDate() {
		return date;
	}

	public void setDate(java.util.Date date) {
		this.date = date;
	}

	public String getContentLength() {
		return contentLength;
	}

	public void setContentLength(String contentLength) {
		this.contentLength = contentLength;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public Boolean getIsRead() {
		return isRead;
	}

	/**
	 * Unboxes the same way as the constructor, so null throws NullPointerException. The matching
	 * getter boxes the primitive and never returns null.
	 */
	public void setIsRead(Boolean isRead) {
		this.isRead = isRead;
	}

	public Boolean getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(Boolean isSelect) {
		this.isSelect = isSelect;
	}

}
