/*
 * Copies a chat UserInfo into three strings, with userId marked as the @Id key and the portrait
 * Uri kept as text, and rebuilds a UserInfo from them. A null portrait stays null in both
 * directions, so Uri.parse never gets null.
 */
package com.midebex.cjdg.main.message.rong;

import android.net.Uri;

import net.tsz.afinal.annotation.sqlite.Id;

import io.rong.imlib.model.UserInfo;

/**
 * A chat user (id, name, head picture) as the message cache (FinalDb, BitmapManager) keeps it.
 */
public class UserInfoCatch {
	@Id
	private String userId;
	private String name;
	private String headIcon;

	public UserInfoCatch() {
	}

	public UserInfoCatch(UserInfo info) {
		userId = info.getUserId();
		name = info.getName();
		headIcon = info.getPortraitUri() == null ? null : info.getPortraitUri().toString();
	}

	public UserInfo toUserInfo() {
		return new UserInfo(userId, name, headIcon == null ? null : Uri.parse(headIcon));
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadIcon() {
		return headIcon;
	}

	public void setHeadIcon(String headIcon) {
		this.headIcon = headIcon;
	}
}
