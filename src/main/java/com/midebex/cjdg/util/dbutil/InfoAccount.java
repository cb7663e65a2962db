/*
 * A greenDAO entity for one remembered sign-in, keyed by the server-side user id, so the table
 * holds at most one row per user id. Each row keeps display details (head picture, nick name), the
 * account name, the stored password and the time of the last sign-in.
 */
package com.midebex.cjdg.util.dbutil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/** An account that signed in on this device, offered again on the login screen. */
@Entity
public class InfoAccount {

	private String headPic;
	private String nickName;
	private String account;
	/** As UtileUse.encryptPwd stored it. */
	private String password;
	/**
	 * The key is sysUserid, not account, and it is never generated, so it must be set before the
	 * row is stored.
	 */
	@Id
	private String sysUserid;
	/** When it last signed in. */
	private Date date;

	/**
	 * Arguments follow the field order, with the key sysUserid fifth, just before date; the five
	 * String parameters can be swapped without a compile error but then land in the wrong columns.
	 */
	public InfoAccount(String headPic, String nickName, String account, String password, String sysUserid,
			Date date) {
		this.headPic = headPic;
		this.nickName = nickName;
		this.account = account;
		this.password = password;
		this.sysUserid = sysUserid;
		this.date = date;
	}

	public InfoAccount() {
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSysUserid() {
		return sysUserid;
	}

	public void setSysUserid(String sysUserid) {
		this.sysUserid = sysUserid;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
