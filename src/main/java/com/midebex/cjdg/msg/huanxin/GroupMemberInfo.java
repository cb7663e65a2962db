/*
 * Serializable holder for one user offered for a chat group: the chat login name, the account
 * names, nickname, shop, system id and picture, with a check flag kept alongside.
 */
package com.midebex.cjdg.msg.huanxin;

import java.io.Serializable;

/**
 * A user who can be added to a chat group.
 */
public class GroupMemberInfo implements Serializable {
	/**
	 * The chat server's login name, kept apart from loginName below.
	 */
	private String hxLoginName;
	private String loginName;
	private String name;
	private String nickName;
	private String shopName;
	private String sysUserId;
	private String headPic;
	/**
	 * False for a new object; only setCheck changes it, and as a field it travels with the object
	 * when passed on as a Serializable extra.
	 */
	private boolean check;

	public String getHxLoginName() {
		return hxLoginName;
	}

	public void setHxLoginName(String hxLoginName) {
		this.hxLoginName = hxLoginName;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
