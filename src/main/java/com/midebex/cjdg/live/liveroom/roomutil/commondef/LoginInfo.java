/*
 * Holds the five sign-in values for the live-room service as private fields, each read and written
 * through a plain getter and setter pair. No setter checks its input, so any value may be null or
 * empty until it is set.
 */
package com.midebex.cjdg.live.liveroom.roomutil.commondef;

/** Who signs in to the live-room service (as the server's live login answer gives it). */
public class LoginInfo {
	private String appid;
	/**
	 * Stored exactly as given; nothing here builds, checks or refreshes it.
	 */
	private String usersig;
	private String userID;
	private String userName;
	private String userAvatar;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getUsersig() {
		return usersig;
	}

	public void setUsersig(String usersig) {
		this.usersig = usersig;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}
}
