/*
 * A mutable holder for the signed-in user's fields, with a getter and setter for each scalar. The
 * ability list has only a getter, and the status flag is a final public object. Values appear only
 * after something calls the setters. Until then, strings are null and numbers 0, so an unset level
 * cannot be told apart from level 0. Every holder of the same User sees the same list and the same
 * Status.
 */
package com.midebex.cjdg.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user of the older screens (HTTP_Login fills it): profile, company, store (dianpu),
 * post (gangwei), level, experience, gold and energy, and the ability list.
 */
public class User {

	/**
	 * Identity and access fields: the user id, the access token, and the login name and password
	 * as they were stored by setters.
	 */
	private String sysUserId;
	private String accessToken;
	private String loginName;
	private String password;
	private String name;
	private String nickName;
	private String headPic;
	private String gender;
	private String date;
	private String phon;
	private String qq;
	private String wx;
	private String appId;
	private String suoshugongsi;
	private String dianpu;
	private String dianpu_id;
	private String gangwei;
	private String gangwei_Type;
	/**
	 * An int, unlike the string post and store fields around it, and it defaults to 0 until set.
	 */
	private int orgType;
	private String isOrEditPost;
	private String isFirstLogin;
	private String gradrank;
	/**
	 * Level, experience, upgrade experience and gold are longs, while maxEnergy below is an int.
	 */
	private long level;
	private long exp;
	private long upgradExp;
	private long gold;
	private int maxEnergy;
	private String rongToken;
	private String openId;
	private int platform;

	/**
	 * Created once along with the User. With no setter, every caller of getList reads and changes
	 * this same list.
	 */
	private List<com.midebex.cjdg.login.Ability> list = new ArrayList<com.midebex.cjdg.login.Ability>();

	/** Marked when the user's data changed on the server and is being fetched again. */
	public final Status status = new Status();

	public String getSysUserId() {
		return sysUserId;
	}

	public void setSysUserId(String sysUserId) {
		this.sysUserId = sysUserId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPhon() {
		return phon;
	}

	public void setPhon(String phon) {
		this.phon = phon;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWx() {
		return wx;
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getSuoshugongsi() {
		return suoshugongsi;
	}

	public void setSuoshugongsi(String suoshugongsi) {
		this.suoshugongsi = suoshugongsi;
	}

	public String getDianpu() {
		return dianpu;
	}

	public void setDianpu(String dianpu) {
		this.dianpu = dianpu;
	}

	public String getDianpu_id() {
		return dianpu_id;
	}

	public void setDianpu_id(String dianpu_id) {
		this.dianpu_id = dianpu_id;
	}

	public String getGangwei() {
		return gangwei;
	}

	public void setGangwei(String gangwei) {
		this.gangwei = gangwei;
	}

	public String getGangwei_Type() {
		return gangwei_Type;
	}

	public void setGangwei_Type(String gangwei_Type) {
		this.gangwei_Type = gangwei_Type;
	}

	public int getOrgType() {
		return orgType;
	}

	public void setOrgType(int orgType) {
		this.orgType = orgType;
	}

	public String getIsOrEditPost() {
		return isOrEditPost;
	}

	public void setIsOrEditPost(String isOrEditPost) {
		this.isOrEditPost = isOrEditPost;
	}

	public String getIsFirstLogin() {
		return isFirstLogin;
	}

	public void setIsFirstLogin(String isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	public String getGradrank() {
		return gradrank;
	}

	public void setGradrank(String gradrank) {
		this.gradrank = gradrank;
	}

	public long getLevel() {
		return level;
	}

	public void setLevel(long level) {
		this.level = level;
	}

	public long getExp() {
		return exp;
	}

	public void setExp(long exp) {
		this.exp = exp;
	}

	public long getUpgradExp() {
		return upgradExp;
	}

	public void setUpgradExp(long upgradExp) {
		this.upgradExp = upgradExp;
	}

	public long getGold() {
		return gold;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public int getMaxEnergy() {
		return maxEnergy;
	}

	public void setMaxEnergy(int maxEnergy) {
		this.maxEnergy = maxEnergy;
	}

	public String getRongToken() {
		return rongToken;
	}

	public void setRongToken(String rongToken) {
		this.rongToken = rongToken;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public int getPlatform() {
		return platform;
	}

	public void setPlatform(int platform) {
		this.platform = platform;
	}

	/**
	 * Returns the live list, not a copy, so adding to the result changes the user's abilities
	 * directly.
	 */
	public List<com.midebex.cjdg.login.Ability> getList() {
		return list;
	}

	/**
	 * A static nested class, so a Status holds no reference back to its User; changed starts as
	 * false.
	 */
	public static class Status {
		private boolean changed;

		public boolean isChanged() {
			return changed;
		}

		public void setChanged(boolean changed) {
			this.changed = changed;
		}
	}
}
