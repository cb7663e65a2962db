package com.midebex.cjdg.util;

/** A category tab of the live home screen. */
public class LiveCatePageInfo {

	private int cateId;
	private String cateName;

	public int getCateId() {
		return cateId;
	}

	public void setCateId(int cateId) {
		this.cateId = cateId;
	}

	public String getCateName() {
		return cateName;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}
}
