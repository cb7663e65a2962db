/*
 * Holds a category code, a parameter category id and a params value.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class DepponMainObjBean implements Serializable {
	private String cateCode;
	private String paramCateId;
	/**
	 * Declared as Object, but setParams takes a String, so values set through this class come back
	 * from getParams as a String or null.
	 */
	private Object params;

	public String getCateCode() {
		return cateCode;
	}

	public void setCateCode(String cateCode) {
		this.cateCode = cateCode;
	}

	public String getParamCateId() {
		return paramCateId;
	}

	public void setParamCateId(String paramCateId) {
		this.paramCateId = paramCateId;
	}

	public Object getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

}
