/*
 * Data for one contact-list row. The server fills the friend fields, while the type, badge count,
 * sort letter and pinyin fields are set elsewhere and read by SortAdapter and PinyinComparator.
 */
package com.midebex.cjdg.main.message.content;

public class InfoFriends {

	private String firendIcon;
	/**
	 * HttpMessage turns this id into a decimal string and uses it as the key in the RongConsts
	 * user and friend maps.
	 */
	private long firendId;
	private long sysUserId;
	private String firendName;
	private String friendLoginName;
	/**
	 * SortAdapter shows the female icon when this is "0" and the male icon for any other value,
	 * including null.
	 */
	private String friendGender;
	private int type;
	/**
	 * SortAdapter shows this as an unread badge only when it is greater than 0.
	 */
	private int numMessage;

	public int getNumMessage() {
		return numMessage;
	}

	public void setNumMessage(int numMessage) {
		this.numMessage = numMessage;
	}
	
	private String sortLetters; // 显示字母
	private String pinyin;
	private String pinyinAll;
	
	
	public String getPinyinAll() {
		return pinyinAll;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFriendLoginName() {
		return friendLoginName;
	}

	public void setFriendLoginName(String friendLoginName) {
		this.friendLoginName = friendLoginName;
	}

	public String getFriendGender() {
		return friendGender;
	}

	public void setFriendGender(String friendGender) {
		this.friendGender = friendGender;
	}

	public void setPinyinAll(String pinyinAll) {
		this.pinyinAll = pinyinAll;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getFirendIcon() {
		return firendIcon;
	}

	public void setFirendIcon(String firendIcon) {
		this.firendIcon = firendIcon;
	}

	public long getFirendId() {
		return firendId;
	}

	public void setFirendId(long firendId) {
		this.firendId = firendId;
	}

	public long getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(long sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getFirendName() {
		return firendName;
	}

	public void setFirendName(String firendName) {
		this.firendName = firendName;
	}

}
