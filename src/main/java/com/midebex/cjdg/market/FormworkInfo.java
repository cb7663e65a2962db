/*
 * Holds one template attribute from the feedback template list: id, display name, a numeric type
 * flag, a value and an attribute type. HTTP_market.getListFor fills it from attributeId,
 * attributeName, type, attributeValue and attributeType.
 */
package com.midebex.cjdg.market;

/**
 * 提交item的模板的适配
 * 
 */
public class FormworkInfo {

	/**
	 * 模板属性id
	 */
	private String for_Id;
	/**
	 * 模板属性的名字
	 */
	private String for_name;
	/**
	 * 类型标识
	 */
	private int for_jinp;
	/**
	 * 属性值
	 */
	private String add_name;
	/**
	 * 属性类型
	 */
	private int txttype;

	public int getTxttype() {
		return txttype;
	}

	public void setTxttype(int txttype) {
		this.txttype = txttype;
	}

	public String getAdd_name() {
		return add_name;
	}

	public void setAdd_name(String add_name) {
		this.add_name = add_name;
	}

	public int getFor_jinp() {
		return for_jinp;
	}

	public void setFor_jinp(int for_jinp) {
		this.for_jinp = for_jinp;
	}

	public String getFor_Id() {
		return for_Id;
	}

	public void setFor_Id(String for_Id) {
		this.for_Id = for_Id;
	}

	public String getFor_name() {
		return for_name;
	}

	public void setFor_name(String for_name) {
		this.for_name = for_name;
	}

}
