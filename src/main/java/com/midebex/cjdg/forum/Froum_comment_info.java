/*
 * Holds one forum comment: its ids, the author's name and icon, a timestamp, the text, a boolean
 * flag and its nested replies. Froum_comment_adapter reads these fields to fill a row and to build
 * the extras for the profile and reply screens.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.common.MyDate;

import java.util.ArrayList;
import java.util.List;

public class Froum_comment_info {
	private int _topc_id;
	private int _User_id;
	private String _User_icon;
	private String _User_name;
	/**
	 * The adapter reads this value's time field to show a relative time and shows no time when it
	 * is null.
	 */
	private MyDate _User_titme;
	private String _USer_cont;
	private boolean _User_isched;
	/**
	 * Starts as an empty list rather than null, but setList can replace it with null, so readers
	 * check both.
	 */
	private List<Froum_to_pingl> list = new ArrayList<Froum_to_pingl>();

	public int get_topc_id() {
		return _topc_id;
	}

	public void set_topc_id(int _topc_id) {
		this._topc_id = _topc_id;
	}

	public List<Froum_to_pingl> getList() {
		return list;
	}

	public void setList(List<Froum_to_pingl> list) {
		this.list = list;
	}

	public boolean is_User_isched() {
		return _User_isched;
	}

	public void set_User_isched(boolean _User_isched) {
		this._User_isched = _User_isched;
	}

	public int get_User_id() {
		return _User_id;
	}

	public void set_User_id(int _User_id) {
		this._User_id = _User_id;
	}

	public String get_User_icon() {
		return _User_icon;
	}

	public void set_User_icon(String _User_icon) {
		this._User_icon = _User_icon;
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

}
