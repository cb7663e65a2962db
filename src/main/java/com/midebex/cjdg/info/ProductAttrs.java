/*
 * Carries three strings, goodsAttrId, attrName and val, each read and written through its own
 * getter and setter with no validation.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductAttrs implements Serializable {
	private String goodsAttrId;
	private String attrName;
	/**
	 * Nothing here ties val to attrName or checks that either is present; all three start null.
	 */
	private String val;

	public String getGoodsAttrId() {
		return goodsAttrId;
	}

	public void setGoodsAttrId(String goodsAttrId) {
		this.goodsAttrId = goodsAttrId;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
