/*
 * Gathers several strings, a list of ProductMaterial and a nested ProductDetailSecondBean, all set
 * and read through plain accessors that store values exactly as given. Nothing is parsed or
 * defaulted, so every field, including the list and the nested object, is null until its setter
 * runs. Serializing an instance also writes the materials list and the goods object, which must be
 * serializable for that to succeed.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductDetailBean implements Serializable {
	private String name;
	/**
	 * careOrNot and shareable are kept as strings rather than booleans, so any test of them
	 * compares text.
	 */
	private String careOrNot;
	private String shareable;
	private String detailUrl;
	private String creater;
	private String code;
	private String appId;
	/**
	 * The getter returns this same list reference, so changes to it through either side are
	 * shared.
	 */
	private List<ProductMaterial> materials;
	
	private String shareUrl;
	
	private String fabId;
	private String goodsId;
	/**
	 * Kept alongside the goodsId string, but nothing here keeps the two in step; setting one never
	 * updates the other.
	 */
	private ProductDetailSecondBean goods;
	
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getCareOrNot() {
		return careOrNot;
	}

	public void setCareOrNot(String careOrNot) {
		this.careOrNot = careOrNot;
	}

	public String getShareable() {
		return shareable;
	}

	public void setShareable(String shareable) {
		this.shareable = shareable;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setMaterials(List<ProductMaterial> materials) {
		this.materials = materials;
	}
	public List<ProductMaterial> getMaterials() {
		return this.materials;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	
	public String getFabId() {
		return fabId;
	}

	public void setFabId(String fabId) {
		this.fabId = fabId;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public ProductDetailSecondBean getGoods() {
		return goods;
	}

	public void setGoods(ProductDetailSecondBean goods) {
		this.goods = goods;
	}

}
