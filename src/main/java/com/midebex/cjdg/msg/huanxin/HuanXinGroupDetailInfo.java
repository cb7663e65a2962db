/*
 * Serializable holder of one chat group's details as plain fields with getters and setters and no
 * logic. The group is identified both by the numeric chatId and by the string hxGroupId.
 */
package com.midebex.cjdg.msg.huanxin;

import java.io.Serializable;

/**
 * The details of one chat group.
 */
public class HuanXinGroupDetailInfo implements Serializable {
	private String appId;
	/**
	 * An int here, unlike the String chatId of EMGroupChild, so comparing the two needs a
	 * conversion such as String.valueOf.
	 */
	private int chatId;
	private String chatName;
	private String chatRemarks;
	private String createUser;
	/**
	 * Like chatId and userCount, this int starts at 0 in a new object, while the String fields
	 * start at null, until a setter runs.
	 */
	private int delFlag;
	private String groupCode;
	private String groupImg;
	private String hxGroupId;
	private String managerHXLoginName;
	private String owner;
	private int userCount;
	/**
	 * Kept as a String, not a boolean, so callers compare it by value.
	 */
	private String isOwnerOrHave;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public int getChatId() {
		return chatId;
	}

	public void setChatId(int chatId) {
		this.chatId = chatId;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
	}

	public String getChatRemarks() {
		return chatRemarks;
	}

	public void setChatRemarks(String chatRemarks) {
		this.chatRemarks = chatRemarks;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public int getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupImg() {
		return groupImg;
	}

	public void setGroupImg(String groupImg) {
		this.groupImg = groupImg;
	}

	public String getHxGroupId() {
		return hxGroupId;
	}

	public void setHxGroupId(String hxGroupId) {
		this.hxGroupId = hxGroupId;
	}

	public String getManagerHXLoginName() {
		return managerHXLoginName;
	}

	public void setManagerHXLoginName(String managerHXLoginName) {
		this.managerHXLoginName = managerHXLoginName;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	public String getIsOwnerOrHave() {
		return isOwnerOrHave;
	}

	public void setIsOwnerOrHave(String isOwnerOrHave) {
		this.isOwnerOrHave = isOwnerOrHave;
	}
}
