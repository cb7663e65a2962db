/*
 * Plain data holder for one comment in a forum thread: a numeric id, the author's id, name, icon
 * and time, the comment text and a reply flag; it only stores what its setters receive.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.common.MyDate;

public class Froum_to_pingl {

	/**
	 * Defaults to 0 until set_topcl_id is called.
	 */
	private int _topcl_id;

	private long _User_id; // 用户id

	private String _User_name; // 用户姓名

	private MyDate _User_titme;// 时间

	private String _USer_cont; // 评论内容

	private String _User_icon; // 图片

	/**
	 * Defaults to false; its getter uses the is_ prefix rather than get_.
	 */
	private boolean _User_isched; // 判断回复

	public int get_topcl_id() {
		return _topcl_id;
	}

	public void set_topcl_id(int _topcl_id) {
		this._topcl_id = _topcl_id;
	}

	public long get_User_id() {
		return _User_id;
	}

	public void set_User_id(long _User_id) {
		this._User_id = _User_id;
	}

	public String get_User_name() {
		return _User_name;
	}

	public void set_User_name(String _User_name) {
		this._User_name = _User_name;
	}

	public MyDate get_User_titme() {
		return _User_titme;
	}

	public void set_User_titme(MyDate _User_titme) {
		this._User_titme = _User_titme;
	}

	public String get_USer_cont() {
		return _USer_cont;
	}

	public void set_USer_cont(String _USer_cont) {
		this._USer_cont = _USer_cont;
	}

	public String get_User_icon() {
		return _User_icon;
	}

	public void set_User_icon(String _User_icon) {
		this._User_icon = _User_icon;
	}

	public boolean is_User_isched() {
		return _User_isched;
	}

	public void set_User_isched(boolean _User_isched) {
		this._User_isched = _User_isched;
	}

}
