/*
 * Serializable record of one forum post, with getters and setters for author, text,
 * comma-separated image names, time, counts and like state. It travels between screens as an
 * Intent extra. toDBFormInfo copies the fields into a Form_info_db for local storage.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.common.MyDate;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.dbcatch.Form_info_db;

import java.io.Serializable;
import java.util.List;

public class Froum_info implements Serializable {

    /**
     * Fixed so that instances serialized into Intents keep a stable stream identity.
     */
    private static final long serialVersionUID = 1L;

    private String _forum_Name, _forum_User_icon, _forum_Cont, _forum_imag,
			_postName, _orgName;

	private long _forum_user_id, _level;

	private MyDate _forum_Titme;

	/**
	 * favourId stays 0 until the post is liked; the detail screen sets it to 1 on a like and
	 * treats any positive value as already liked.
	 */
	private int _forum_id, _bbsNums, _zan_nuber, _pinlun_nuber,favourId;

	/**
	 * Kept apart from _forum_imag, which holds the same kind of data as a single comma-separated
	 * string; only the string form is copied to the database record.
	 */
	private List<String> _list_forum_image;
	
	private String xiaoxi;

	public int getFavourId() {
        return favourId;
    }

    public void setFavourId(int favourId) {
        this.favourId = favourId;
    }

    public String getXiaoxi() {
		return xiaoxi;
	}

	public void setXiaoxi(String xiaoxi) {
		this.xiaoxi = xiaoxi;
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

	public long get_forum_user_id() {
		return _forum_user_id;
	}

	public void set_forum_user_id(long _forum_user_id) {
		this._forum_user_id = _forum_user_id;
	}

	public String get_forum_imag() {
		return _forum_imag;
	}

	public void set_forum_imag(String _forum_imag) {
		this._forum_imag = _forum_imag;
	}

	public int get_forum_id() {
		return _forum_id;
	}

	public void set_forum_id(int _forum_id) {
		this._forum_id = _forum_id;
	}

	public String get_forum_Name() {
		return _forum_Name;
	}

	public void set_forum_Name(String _forum_Name) {
		this._forum_Name = _forum_Name;
	}

	public MyDate get_forum_Titme() {
		return _forum_Titme;
	}

	public void set_forum_Titme(MyDate _forum_Titme) {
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

	public List<String> get_list_forum_image() {
		return _list_forum_image;
	}

	public void set_list_forum_image(List<String> _list_forum_image) {
		this._list_forum_image = _list_forum_image;
	}
	
	/**
	 * Copies the displayed fields to a new Form_info_db. _forum_Titme must be non-null, since only
	 * its time value is read. favourId, xiaoxi and the image list are not copied.
	 */
	public Form_info_db toDBFormInfo() {
		Form_info_db info = new Form_info_db();

		info.set_forum_Name(_forum_Name);
		info.set_forum_Cont(_forum_Cont);
		info.set_forum_User_icon(_forum_User_icon);

		info.set_forum_Titme(_forum_Titme.time);
		info.set_forum_id(_forum_id);

		info.set_forum_imag(_forum_imag);
		info.set_forum_user_id(_forum_user_id);

		info.set_postName(_postName);
		info.set_orgName(_orgName);

		info.set_level(_level);
		info.set_bbsNums(_bbsNums);

		info.set_zan_nuber(_zan_nuber);
		info.set_pinlun_nuber(_pinlun_nuber);
		
		// When no user is logged in, the record is stored with an empty app id rather than null.
		String appId = "";
		if (UserManager.getUser() != null) {
			appId = UserManager.getUser().getAppId();
		}
		info.setAppId(appId);

		return info;
	}
	
}
