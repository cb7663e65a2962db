/*
 * Holds one header item that Fragment_main keeps in list_head and passes to the top video view;
 * its fields are set and read through plain accessors with no checks.
 */
package com.midebex.cjdg.main;

public class HeadJson {// 头部信息

	private String mainTitle;// 标题
	private String contentType;
	private int mainId;// 文章ID
	private String mainImg;// 封面地址
	private int mainType;
	private String mainVideo;// 视频：小视频地址

	private int relId;// 关联ID
	/**
	 * Unset String fields stay null and unset int fields stay 0.
	 */
	public String getMainTitle() {
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getMainId() {
		return mainId;
	}

	public void setMainId(int mainId) {
		this.mainId = mainId;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public int getMainType() {
		return mainType;
	}

	public void setMainType(int mainType) {
		this.mainType = mainType;
	}

	public String getMainVideo() {
		return mainVideo;
	}

	public void setMainVideo(String mainVideo) {
		this.mainVideo = mainVideo;
	}

	public int getRelId() {
		return relId;
	}

	public void setRelId(int relId) {
		this.relId = relId;
	}
}
