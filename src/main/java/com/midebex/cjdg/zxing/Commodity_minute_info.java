/*
 * Holds one product's detail as parsed by HTTP_Capture.getProduct: image file, name, createTime
 * text, bar code, attribute entries and gallery image names. Both lists start empty rather than
 * null, and the setters replace them by reference. Commodity_message_activity reads getList and
 * getImage_list to fill its attribute lists and its pager.
 */
package com.midebex.cjdg.zxing;

import java.util.ArrayList;
import java.util.List;

public class Commodity_minute_info {
	private String _img_file;
	private String _prod_Name;

	private String _prod_titme;
	private String _bar_code;
	private List<Commodiey_indetail_info> list = new ArrayList<Commodiey_indetail_info>();
	private List<String> image_list = new ArrayList<String>();

	public String get_bar_code() {
		return _bar_code;
	}

	public void set_bar_code(String _bar_code) {
		this._bar_code = _bar_code;
	}

	public List<String> getImage_list() {
		return image_list;
	}

	public void setImage_list(List<String> image_list) {
		this.image_list = image_list;
	}

	public String get_img_file() {
		return _img_file;
	}

	public void set_img_file(String _img_file) {
		this._img_file = _img_file;
	}

	public String get_prod_Name() {
		return _prod_Name;
	}

	public void set_prod_Name(String _prod_Name) {
		this._prod_Name = _prod_Name;
	}

	public String get_prod_titme() {
		return _prod_titme;
	}

	public void set_prod_titme(String _prod_titme) {
		this._prod_titme = _prod_titme;
	}

	public List<Commodiey_indetail_info> getList() {
		return list;
	}

	public void setList(List<Commodiey_indetail_info> list) {
		this.list = list;
	}

}
