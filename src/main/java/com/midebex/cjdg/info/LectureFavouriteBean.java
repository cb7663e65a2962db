/*
 * Links one favourite record to its content and user: two nested objects plus three String ids,
 * each kept by reference with no validation.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureFavouriteBean implements Serializable {
	private LectureFavouriteContentInfo contentInfo;
	private FavouriteInfoBean favUserInfo;
	/**
	 * favUserId and contentId are stored apart from the nested objects; nothing here checks that
	 * they match favUserInfo or contentInfo.
	 */
	private String favId;
	private String favUserId;
	private String contentId;
	public LectureFavouriteContentInfo getContentInfo() {
		return contentInfo;
	}
	public void setContentInfo(LectureFavouriteContentInfo contentInfo) {
		this.contentInfo = contentInfo;
	}
	public FavouriteInfoBean getFavUserInfo() {
		return favUserInfo;
	}
	public void setFavUserInfo(FavouriteInfoBean favUserInfo) {
		this.favUserInfo = favUserInfo;
	}
	public String getContentId() {
		return contentId;
	}
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	public String getFavUserId() {
		return favUserId;
	}
	public void setFavUserId(String favUserId) {
		this.favUserId = favUserId;
	}
	public String getFavId() {
		return favId;
	}
	public void setFavId(String favId) {
		this.favId = favId;
	}

	
}
