/*
 * Row class for the local forum-post cache table, storing one post with its author details and its
 * like and comment counts. TaskGetFormCatch reads the rows for the current appId and converts each
 * into a Froum_info with toFormInfo for display.
 */
package com.midebex.cjdg.dbcatch;

import com.midebex.cjdg.common.MyDate;
import com.midebex.cjdg.forum.Froum_info;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * afinal stores each field in the dbFormCatch table under a column named after it.
 */
@Table(name = "dbFormCatch")
public class Form_info_db {
	private long _id;
	private int _forum_id;
	private long _forum_user_id;
	private String _forum_Name;
	/**
	 * Post time kept as a long; toFormInfo wraps it in MyDate.time.
	 */
	private long _forum_Titme;
	private String _forum_User_icon;
	private String _forum_Cont;
	private String _forum_imag;

	private String _orgName;
	private String _postName;
	private long _level;
	private int _bbsNums;

	// 点赞数
	private int _zan_nuber;

	// 评论数
	private int _pinlun_nuber;
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Owner key: TaskGetFormCatch returns only rows whose appId equals the current user's appId,
	 * or the empty string when no user is set.
	 */
	private String appId;

	public int get_forum_id() {
		return _forum_id;
	}

	public void set_forum_id(int _forum_id) {
		this._forum_id = _forum_id;
	}

	public long get_forum_user_id() {
		return _forum_user_id;
	}

	public void set_forum_user_id(long _forum_user_id) {
		this._forum_user_id = _forum_user_id;
	}

	public String get_forum_Name() {
		return _forum_Name;
	}

	public void set_forum_Name(String _forum_Name) {
		this._forum_Name = _forum_Name;
	}

	public long get_forum_Titme() {
		return _forum_Titme;
	}

	public void set_forum_Titme(long _forum_Titme) {
		this._forum_Titme = _forum_Titme;
	}

	public String get_forum_User_icon() {
		return _forum_User_icon;
	}

	public void set_forum_User_icon(String _forum_User_icon) {
		this._forum_User_icon = _forum_User_icon;
	}

	public String get_forum_Cont() {
		return _forum_Cont;
	}

	public void set_forum_Cont(String _forum_Cont) {
		this._forum_Cont = _forum_Cont;
	}

	public String get_forum_imag() {
		return _forum_imag;
	}

	public void set_forum_imag(String _forum_imag) {
		this._forum_imag = _forum_imag;
	}

	public String get_orgName() {
		return _orgName;
	}

	public void set_orgName(String _orgName) {
		this._orgName = _orgName;
	}

	public String get_postName() {
		return _postName;
	}

	public void set_postName(String _postName) {
		this._postName = _postName;
	}

	public long get_level() {
		return _level;
	}

	public void set_level(long _level) {
		this._level = _level;
	}

	public int get_bbsNums() {
		return _bbsNums;
	}

	public void set_bbsNums(int _bbsNums) {
		this._bbsNums = _bbsNums;
	}

	public int get_zan_nuber() {
		return _zan_nuber;
	}

	public void set_zan_nuber(int _zan_nuber) {
		this._zan_nuber = _zan_nuber;
	}

	public int get_pinlun_nuber() {
		return _pinlun_nuber;
	}

	public void set_pinlun_nuber(int _pinlun_nuber) {
		this._pinlun_nuber = _pinlun_nuber;
	}

	public String getXiaoxi() {
		return xiaoxi;
	}

	public void setXiaoxi(String xiaoxi) {
		this.xiaoxi = xiaoxi;
	}
	/**
	 * Stored with the row but not carried into Froum_info by toFormInfo.
	 */
	private String xiaoxi;
	
	
	public Froum_info toFormInfo() {
		// Copies every post field onto a new Froum_info except _id, appId and xiaoxi.
		Froum_info info = new Froum_info();
	info.set_forum_Name(_forum_Name);
	info.set_forum_Cont(_forum_Cont);
	info.set_forum_User_icon(_forum_User_icon);
	// Only MyDate.time is filled here, unlike ArticleDBInfo which fills stime, so stime stays
	// unset on the resulting date.
	MyDate d = new MyDate();
	d.time=_forum_Titme;
	info.set_forum_Titme(d);
	info.set_forum_id(_forum_id);
	info.set_forum_imag(_forum_imag);
	info.set_forum_user_id(_forum_user_id);
	info.set_postName(_postName);
	info.set_orgName(_orgName);
	info.set_level(_level);
	info.set_bbsNums(_bbsNums);
	info.set_zan_nuber(_zan_nuber);
	info.set_pinlun_nuber(_pinlun_nuber);
		return info;
	
	}
	
}
