/*
 * Serializable record of a task id, an assigned user and shop, the shop name, a description,
 * pictures, type ids and a type name, a video and an outSider string. It has plain accessors only
 * and no checks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseShopCreateQEInfo implements Serializable {
	private String taskid;
	private String assignUser;
	/**
	 * assignShop and assignShopName are stored independently, so the two can disagree.
	 */
	private String assignShop;
	private String assignShopName;
	private String taskDesc;
	/**
	 * picUrls here is a single string rather than a list, so any splitting into separate URLs
	 * happens outside this class.
	 */
	private String picUrls;
	/**
	 * typeIds and typeName are separate strings, and setting one does not change the other.
	 */
	private String typeIds;
	private String typeName;
	
	private String video;
	private String outSider;

	public String getOutSider() {
		return outSider;
	}

	public void setOutSider(String outSider) {
		this.outSider = outSider;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public String getAssignShopName() {
		return assignShopName;
	}

	public void setAssignShopName(String assignShopName) {
		this.assignShopName = assignShopName;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getAssignShop() {
		return assignShop;
	}

	public void setAssignShop(String assignShop) {
		this.assignShop = assignShop;
	}

	public String getAssignUser() {
		return assignUser;
	}

	public void setAssignUser(String assignUser) {
		this.assignUser = assignUser;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public String getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(String picUrls) {
		this.picUrls = picUrls;
	}

	public String getTypeIds() {
		return typeIds;
	}

	public void setTypeIds(String typeIds) {
		this.typeIds = typeIds;
	}
}
