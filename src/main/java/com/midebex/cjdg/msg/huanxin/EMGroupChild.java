/*
 * Serializable holder of one chat group's ids, name and image, plus a check flag, with getters and
 * setters and no other logic.
 */
package com.midebex.cjdg.msg.huanxin;

import java.io.Serializable;

/**
 * One chat group of the user (group list of HttpMsg.getHuanXinGroupList).
 */
public class EMGroupChild implements Serializable {
	private String chatId;
	private String chatName;
	private String groupImg;
	private String hxGroupId;
	/**
	 * False in a new object; only setCheck changes it, and it is serialized with the rest.
	 */
	private boolean check;

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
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

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
