/*
 * Serializable holder for one product, made of String attributes plus a list of
 * Commodiey_indetail_info detail entries. Each field has a getter and a setter that only read or
 * assign it, and the class has no other logic. Every field starts null and stays null until its
 * setter runs.
 */
package com.midebex.cjdg.zxing;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized forms unreadable. The list is serialized along with
 * the strings, so writing succeeds only if its implementation and every Commodiey_indetail_info
 * element are serializable too.
 */
public class Commodiey_info  implements Serializable{
	/**
	 * Activity_prod_Brodel reads this value from a tapped row and forwards it as the prodId extra.
	 */
	private String _prod_id;
	private String _img_file;
	private String _prod_Name;
	private String _item_No;
	/**
	 * _jiage and _price are separate fields with separate accessors, and setting one leaves the
	 * other untouched.
	 */
	private String _jiage;
	private String _group_flag;//分组类型
	private String _prod_code;
	private String _brade_code;
	private String _serial_no;
	private String _big_cate_code;
	private String _mid_cate_code;//品类
	private String _sma_cate_code;//品种
	private String _gender_code;
	private String _season_code;
	private String _prod_color;
	private String _size_code;//尺码
	private String _material;
	private String _func_desc;//功能
	private String _tech_no;//技术编号
	private String _from_loc;//产地
	private String _electric;//电子秤码
	private String _pop;//POP二维码
	private String _ab;
	private String _policy_code;//方针码
	private String _specilfication;
	private String _price;
	private String _up_down;
	
	/**
	 * _yeay and _month are kept as plain strings, so any formatting or unit suffix is left to the
	 * code that displays them.
	 */
	private String _yeay;
	private String _month;
	private String _futures;//期货
	private String _shity_style;//衣服款式
	private String _neck_style;//领型
	private String _wave_band;//波段
	private String _process_no;
	private String _constructor;//设计者
	private String _nature_style;//款式性质
	private String _patterm;//花样
	private String _prod_titme;//上市时间
	/**
	 * Unlike the other fields it has no leading underscore, which is why its accessors take the
	 * getGroup_color_id and setGroup_color_id form.
	 */
	private String group_color_id;
	/**
	 * Stored by reference. setList keeps the caller's list and getList returns that same object,
	 * so changes made through either side are shared.
	 */
	private List<Commodiey_indetail_info> list;
	/**
	 * Like every accessor here, these do no checks or defaulting, so null and empty strings pass
	 * through unchanged.
	 */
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
	/**
	 * Returns null until set_prod_id runs, because no field has an initializer.
	 */
	public String get_prod_id() {
		return _prod_id;
	}
	public void set_prod_id(String _prod_id) {
		this._prod_id = _prod_id;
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
	public String get_item_No() {
		return _item_No;
	}
	public void set_item_No(String _item_No) {
		this._item_No = _item_No;
	}
	public String get_jiage() {
		return _jiage;
	}
	public void set_jiage(String _jiage) {
		this._jiage = _jiage;
	}
	public String get_prod_code() {
		return _prod_code;
	}
	public void set_prod_code(String _prod_code) {
		this._prod_code = _prod_code;
	}
	public String get_brade_code() {
		return _brade_code;
	}
	public void set_brade_code(String _brade_code) {
		this._brade_code = _brade_code;
	}
	public String get_serial_no() {
		return _serial_no;
	}
	public void set_serial_no(String _serial_no) {
		this._serial_no = _serial_no;
	}
	
	public String get_big_cate_code() {
		return _big_cate_code;
	}
	public void set_big_cate_code(String _big_cate_code) {
		this._big_cate_code = _big_cate_code;
	}
	public String get_mid_cate_code() {
		return _mid_cate_code;
	}
	public void set_mid_cate_code(String _mid_cate_code) {
		this._mid_cate_code = _mid_cate_code;
	}
	public String get_sma_cate_code() {
		return _sma_cate_code;
	}
	public void set_sma_cate_code(String _sma_cate_code) {
		this._sma_cate_code = _sma_cate_code;
	}
	
	public String get_gender_code() {
		return _gender_code;
	}
	public void set_gender_code(String _gender_code) {
		this._gender_code = _gender_code;
	}
	public String get_season_code() {
		return _season_code;
	}
	public void set_season_code(String _season_code) {
		this._season_code = _season_code;
	}
	public String get_prod_color() {
		return _prod_color;
	}
	public void set_prod_color(String _prod_color) {
		this._prod_color = _prod_color;
	}
	public String get_size_code() {
		return _size_code;
	}
	public void set_size_code(String _size_code) {
		this._size_code = _size_code;
	}
	public String get_material() {
		return _material;
	}
	public void set_material(String _material) {
		this._material = _material;
	}
	public String get_func_desc() {
		return _func_desc;
	}
	public void set_func_desc(String _func_desc) {
		this._func_desc = _func_desc;
	}
	public String get_tech_no() {
		return _tech_no;
	}
	public void set_tech_no(String _tech_no) {
		this._tech_no = _tech_no;
	}
	public String get_from_loc() {
		return _from_loc;
	}
	public void set_from_loc(String _from_loc) {
		this._from_loc = _from_loc;
	}
	public String get_electric() {
		return _electric;
	}
	public void set_electric(String _electric) {
		this._electric = _electric;
	}
	public String get_pop() {
		return _pop;
	}
	public void set_pop(String _pop) {
		this._pop = _pop;
	}
	public String get_ab() {
		return _ab;
	}
	public void set_ab(String _ab) {
		this._ab = _ab;
	}
	public String get_policy_code() {
		return _policy_code;
	}
	public void set_policy_code(String _policy_code) {
		this._policy_code = _policy_code;
	}
	public String get_specilfication() {
		return _specilfication;
	}
	public void set_specilfication(String _specilfication) {
		this._specilfication = _specilfication;
	}
	public String get_price() {
		return _price;
	}
	public void set_price(String _price) {
		this._price = _price;
	}
	public String get_up_down() {
		return _up_down;
	}
	public void set_up_down(String _up_down) {
		this._up_down = _up_down;
	}
	public String get_yeay() {
		return _yeay;
	}
	public void set_yeay(String _yeay) {
		this._yeay = _yeay;
	}
	public String get_month() {
		return _month;
	}
	public void set_month(String _month) {
		this._month = _month;
	}
	public String get_group_flag() {
		return _group_flag;
	}
	public void set_group_flag(String _group_flag) {
		this._group_flag = _group_flag;
	}
	public String get_futures() {
		return _futures;
	}
	public void set_futures(String _futures) {
		this._futures = _futures;
	}
	public String get_shity_style() {
		return _shity_style;
	}
	public void set_shity_style(String _shity_style) {
		this._shity_style = _shity_style;
	}
	public String get_neck_style() {
		return _neck_style;
	}
	public void set_neck_style(String _neck_style) {
		this._neck_style = _neck_style;
	}
	public String get_wave_band() {
		return _wave_band;
	}
	public void set_wave_band(String _wave_band) {
		this._wave_band = _wave_band;
	}
	public String get_process_no() {
		return _process_no;
	}
	public void set_process_no(String _process_no) {
		this._process_no = _process_no;
	}
	public String get_constructor() {
		return _constructor;
	}
	public void set_constructor(String _constructor) {
		this._constructor = _constructor;
	}
	public String get_nature_style() {
		return _nature_style;
	}
	public void set_nature_style(String _nature_style) {
		this._nature_style = _nature_style;
	}
	public String get_patterm() {
		return _patterm;
	}
	public void set_patterm(String _patterm) {
		this._patterm = _patterm;
	}
	/**
	 * Returns null until setGroup_color_id is called, like every other accessor in this class.
	 */
	public String getGroup_color_id() {
		return group_color_id;
	}
	public void setGroup_color_id(String group_color_id) {
		this.group_color_id = group_color_id;
	}
}
