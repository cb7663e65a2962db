/*
 * Serializable record for one tag on an image, used both for JSON exchange and for placing tag
 * views. Coordinates are kept as strings and parsed to floats on read. getLabelTag derives a
 * separate LabelTagModel from a subset of the fields.
 */
package com.midebex.cjdg.label;

import com.midebex.cjdg.labbean.LabelTagModel;
import com.midebex.cjdg.util.UtileUse;

import java.io.Serializable;

public class SingleLabelTagEntity implements Serializable {
	private String picUrl;
	private long imgCount;
	private String infor;
	private String coordX;
	private String coordY;
	private String tagId;
	private String productId;
	/**
	 * Defaults to an empty string, so getLabelTag passes "" rather than null when it was never
	 * set.
	 */
	private String productCode = "";
	private int marginLeft;
	private String tagName;
	private String refID;

	private String tagType;

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public long getImgCount() {
		return imgCount;
	}

	public void setImgCount(long imgCount) {
		this.imgCount = imgCount;
	}

	public String getInfor() {
		return infor;
	}

	public void setInfor(String infor) {
		this.infor = infor;
	}

	/**
	 * Parses the stored string only when UtileUse.notEmpty and isNumeric both accept it; otherwise
	 * returns 0, which LabelUtil.addItem places at the left edge.
	 */
	public float getCoordX() {
		if (UtileUse.notEmpty(coordX) && UtileUse.isNumeric(coordX)) {
			return Float.parseFloat(coordX);
		}
		return 0;
	}

	public void setCoordX(String coordX) {
		this.coordX = coordX;
	}

	public float getCoordY() {
		if (UtileUse.notEmpty(coordY) && UtileUse.isNumeric(coordY)) {
			return Float.parseFloat(coordY);
		}
		return 0;
	}

	public void setCoordY(String coordY) {
		this.coordY = coordY;
	}

	public String getTagId() {
		return tagId;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	/**
	 * Returns the stored int; tagSumMapToJsonStr always sets it to 0.
	 */
	public int isMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getRefID() {
		return refID;
	}

	public void setRefID(String refID) {
		this.refID = refID;
	}

	public String getTagType() {
		return tagType;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * Each call returns a new model with tagId as id and picUrl as prodPic; infor, coordinates and
	 * refID are not carried over.
	 */
	public LabelTagModel getLabelTag() {
		LabelTagModel labTag = new LabelTagModel();
		labTag.setTagName(tagName);
		labTag.setTagType(tagType);
		labTag.setId(tagId);
		labTag.setProdPic(picUrl);
		labTag.setProductCode(productCode);
		return labTag;
	}
}
