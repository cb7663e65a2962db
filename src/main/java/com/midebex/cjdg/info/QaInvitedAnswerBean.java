/*
 * Carries four strings, dutyUser, dutyUserName, userPost and userPic, and one boolean flag, each
 * with a plain getter and setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class QaInvitedAnswerBean implements Serializable{
	private String dutyUser;
	public String getDutyUser() {
		return dutyUser;
	}
	public void setDutyUser(String dutyUser) {
		this.dutyUser = dutyUser;
	}
	public String getDutyUserName() {
		return dutyUserName;
	}
	public void setDutyUserName(String dutyUserName) {
		this.dutyUserName = dutyUserName;
	}
	public String getUserPost() {
		return userPost;
	}
	public void setUserPost(String userPost) {
		this.userPost = userPost;
	}
	public String getUserPic() {
		return userPic;
	}
	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}
	/**
	 * Read through isSelect and written through setSelect; being a primitive boolean it is false
	 * until set, so a new instance starts unselected.
	 */
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	/**
	 * Fields declared after the accessors belong to the class as usual; their position changes
	 * nothing.
	 */
	private String dutyUserName;
	private String userPost;
	private String userPic;
	private boolean isSelect;
	
}
