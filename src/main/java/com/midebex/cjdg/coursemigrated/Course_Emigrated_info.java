/*
 * Plain data holder with getter and setter pairs for a long user id, a createData string, three
 * more strings and an int. It contains no logic beyond storing values. createData is also public,
 * so it can be assigned directly, bypassing the setter.
 */
package com.midebex.cjdg.coursemigrated;

public class Course_Emigrated_info {
	
	private long userId;
	
	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String createData;

	public String getCreateData() {
		return createData;
	}

	public void setCreateData(String createData) {
		this.createData = createData;
	}

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}

	public String get_cont() {
		return _cont;
	}

	public void set_cont(String _cont) {
		this._cont = _cont;
	}

	public int get_xing_num() {
		return _xing_num;
	}

	public void set_xing_num(int _xing_num) {
		this._xing_num = _xing_num;
	}

	
	public String get_imUrl() {
		return _imUrl;
	}

	public void set_imUrl(String _imUrl) {
		this._imUrl = _imUrl;
	}



	private String _name;

	private int _xing_num;

	private String _imUrl;
	
	private String _cont;

	

}
