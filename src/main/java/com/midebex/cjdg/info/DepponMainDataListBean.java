/*
 * Describes one related item inside a main data block: id, title, image, type string, read count
 * and creation time. The creation time is a CreateTime object rather than a number, so its form is
 * set by that class, and relReadNum is 0 until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class DepponMainDataListBean implements Serializable {
	private CreateTime relCreateTime;
	private String relId;
	private String relImg;
	private int relReadNum;
	private String relTitle;
	private String relType;

	public CreateTime getRelCreateTime() {
		return relCreateTime;
	}

	public void setRelCreateTime(CreateTime relCreateTime) {
		this.relCreateTime = relCreateTime;
	}

	public String getRelId() {
		return relId;
	}

	public void setRelId(String relId) {
		this.relId = relId;
	}

	public String getRelImg() {
		return relImg;
	}

	public void setRelImg(String relImg) {
		this.relImg = relImg;
	}

	public int getRelReadNum() {
		return relReadNum;
	}

	public void setRelReadNum(int relReadNum) {
		this.relReadNum = relReadNum;
	}

	public String getRelTitle() {
		return relTitle;
	}

	public void setRelTitle(String relTitle) {
		this.relTitle = relTitle;
	}

	public String getRelType() {
		return relType;
	}

	public void setRelType(String relType) {
		this.relType = relType;
	}

}
