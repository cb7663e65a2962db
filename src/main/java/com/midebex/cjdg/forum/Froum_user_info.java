/*
 * Plain data holder for one forum user's profile: identity, contact fields, dates, post counts and
 * free-text fields. It has no logic; each field has a getter and setter that store and return the
 * value unchanged, and fields never set stay at their null or 0 defaults.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.common.MyDate;

public class Froum_user_info {

	private String User_icon; // 用户头像

	private String User_name; // 用户姓名

	private String User_wx; // 用户微信

	private String User_qq; // 用户QQ

	private String User_dp;

	private String User_gw;

	private String User_xg;

	private String Usre_ah; // 用户爱好

	private String User_dzpj;
	/**
	 * Primitive, so an unset id reads as 0 rather than null.
	 */
	private long User_id;
	private String loginName;
	/**
	 * Both dates use the app's MyDate type and are null until set.
	 */
	private MyDate entryTime;
	private MyDate createTime;

	private String leaveReason;
	/**
	 * fatie_num and _tieNum are separate ints, each read only through its own getter, so setting
	 * one does not change the other.
	 */
	private int fatie_num;
	private String guanxi;
	private String lizhi;

	private int _tieNum;
	/**
	 * Boxed Long, unlike the other numbers here: it can be null, and unboxing it into a long
	 * throws NullPointerException when unset.
	 */
	private Long _level;
	private String nickName;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getLeaveReason() {
		return leaveReason;
	}

	public void setLeaveReason(String leaveReason) {
		this.leaveReason = leaveReason;
	}

	/**
	 * @return the entryTime
	 */
	public MyDate getEntryTime() {
		return entryTime;
	}

	/**
	 * @param entryTime
	 *            the entryTime to set
	 */
	public void setEntryTime(MyDate entryTime) {
		this.entryTime = entryTime;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	/**
	 * @return the createTime
	 */
	public MyDate getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime
	 *            the createTime to set
	 */
	public void setCreateTime(MyDate createTime) {
		this.createTime = createTime;
	}

	public int getFatie_num() {
		return fatie_num;
	}

	public void setFatie_num(int fatie_num) {
		this.fatie_num = fatie_num;
	}

	public String getGuanxi() {
		return guanxi;
	}

	public void setGuanxi(String guanxi) {
		this.guanxi = guanxi;
	}

	public String getLizhi() {
		return lizhi;
	}

	public void setLizhi(String lizhi) {
		this.lizhi = lizhi;
	}

	public long getUser_id() {
		return User_id;
	}

	/**
	 * Parameter names differ in case from the fields, so these setters assign without this.
	 */
	public void setUser_id(long user_id) {
		User_id = user_id;
	}

	public int get_tieNum() {
		return _tieNum;
	}

	public void set_tieNum(int _tieNum) {
		this._tieNum = _tieNum;
	}

	public Long get_level() {
		return _level;
	}

	public void set_level(Long _level) {
		this._level = _level;
	}

	public String getUser_icon() {
		return User_icon;
	}

	public void setUser_icon(String user_icon) {
		User_icon = user_icon;
	}

	public String getUser_name() {
		return User_name;
	}

	public void setUser_name(String user_name) {
		User_name = user_name;
	}

	public String getUser_wx() {
		return User_wx;
	}

	public void setUser_wx(String user_wx) {
		User_wx = user_wx;
	}

	public String getUser_qq() {
		return User_qq;
	}

	public void setUser_qq(String user_qq) {
		User_qq = user_qq;
	}

	public String getUser_dp() {
		return User_dp;
	}

	public void setUser_dp(String user_dp) {
		User_dp = user_dp;
	}

	public String getUser_gw() {
		return User_gw;
	}

	public void setUser_gw(String user_gw) {
		User_gw = user_gw;
	}

	public String getUser_xg() {
		return User_xg;
	}

	public void setUser_xg(String user_xg) {
		User_xg = user_xg;
	}

	/**
	 * The field and accessors keep the Usre spelling; callers must use getUsre_ah and setUsre_ah.
	 */
	public String getUsre_ah() {
		return Usre_ah;
	}

	public void setUsre_ah(String usre_ah) {
		Usre_ah = usre_ah;
	}

	public String getUser_dzpj() {
		return User_dzpj;
	}

	public void setUser_dzpj(String user_dzpj) {
		User_dzpj = user_dzpj;
	}
}
