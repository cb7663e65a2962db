/*
 * Holds one entry in a friends list: IDs, name, login name, gender, icon, pinyin forms used to
 * sort and group by first letter, a contact type and an unread message count, all through plain
 * accessors. Accessors come before the fields they use, which Java allows, since field order does
 * not affect methods.
 */
package com.midebex.cjdg.info;

public class InfoFriends {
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

	/**
	 * The ID fields are longs and read 0 when unset.
	 */
	private long firendId;
	private long sysUserId;
	private String firendName;
	private String friendLoginName;
	private String friendGender;
	private String firendIcon;
	private String pinyin;
	/**
	 * Stored as given; nothing here derives it from pinyin, so it stays null until setSortLetters
	 * runs.
	 */
	private String sortLetters; // 显示数据拼音的首字母
	private String pinyinAll;
	/**
	 * Only 0 and 1 are documented; a new object reads 0, the friend case.
	 */
	private int type; // 0好友 1公司员工
	/**
	 * Starts at 0 and changes only through setNumMessage; nothing in this class increments it.
	 */
	private int numMessage; // 好友列表消息提示的数量

	public int getNumMessage() {
		return numMessage;
	}

	public void setNumMessage(int numMessage) {
		this.numMessage = numMessage;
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
