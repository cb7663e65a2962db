/*
 * Carries eight strings: names, ids and codes for a goods entry and a fab entry, an image and a
 * price description, each with its own getter and setter. Nothing here parses or formats them;
 * priceDes is text rather than a number, so it holds no numeric price.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class QaProductBean implements Serializable{
	private String fabName;
	private String goodsName;
	private String goodsId;
	private String goodsImg;
	/**
	 * fabId and goodsId are separate fields; setting one never changes the other, and all eight
	 * start null.
	 */
	private String fabId;
	private String priceDes;
	private String fabCode;
	private String goodsCode;
	
	public String getFabName() {
		return fabName;
	}
	public void setFabName(String fabName) {
		this.fabName = fabName;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public String getGoodsImg() {
		return goodsImg;
	}
	public void setGoodsImg(String goodsImg) {
		this.goodsImg = goodsImg;
	}
	public String getFabId() {
		return fabId;
	}
	public void setFabId(String fabId) {
		this.fabId = fabId;
	}
	public String getPriceDes() {
		return priceDes;
	}
	public void setPriceDes(String priceDes) {
		this.priceDes = priceDes;
	}
	public String getFabCode() {
		return fabCode;
	}
	public void setFabCode(String fabCode) {
		this.fabCode = fabCode;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	
}
