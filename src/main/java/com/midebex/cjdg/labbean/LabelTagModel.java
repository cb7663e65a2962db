/*
 * A serializable data holder with one getter and one setter per field and no other logic. Values
 * are stored and returned unchanged, so any rule on them is kept by the code that uses the class.
 */
package com.midebex.cjdg.labbean;

import java.io.Serializable;

/**
 * A label put on a picture: a plain tag or a product (code, picture, id), where it sits on the
 * picture (startX, startY) and how many pictures carry it.
 */
public class LabelTagModel implements Serializable {

	private String id;
	private String tagName;
	/**
	 * Kept as free text; nothing here checks which kind of tag it names.
	 */
	private String tagType;
	private String prodPic;
	private String productCode;
	private String productId;
	private String refID;
	/**
	 * A long count that reads 0 until it is set.
	 */
	private long imgCount;
	/**
	 * startX and startY are plain ints that read 0 until set; this class does not check them
	 * against the picture's size.
	 */
	private int startX;
	private int startY;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getTagType() {
		return tagType;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}

	public String getProdPic() {
		return prodPic;
	}

	public void setProdPic(String prodPic) {
		this.prodPic = prodPic;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getRefID() {
		return refID;
	}

	public void setRefID(String refID) {
		this.refID = refID;
	}

	public long getImgCount() {
		return imgCount;
	}

	public void setImgCount(long imgCount) {
		this.imgCount = imgCount;
	}

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}
}
