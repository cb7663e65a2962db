/*
 * Describes a favorite entry by its id, title and picture, the target's id, intro and type, a
 * content type and a creation time. It is a plain record with no logic and does not implement
 * Serializable.
 */
package com.midebex.cjdg.info;

public class CollectInfo {
	private String contentType;
	/**
	 * createTime is a primitive long, so an entry that was never given a time reports 0.
	 */
	private long createTime;
	private String favoriteTitle;
	/**
	 * Target and favorite ids are separate strings, and nothing here links or checks them.
	 */
	private String targetId;
	private String targetIntro;
	/**
	 * targetType and contentType are free-form strings, and no fixed set of values is enforced
	 * here.
	 */
	private String targetType;
	private String favoriteId;
	private String favoritePic;

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getFavoriteTitle() {
		return favoriteTitle;
	}

	public void setFavoriteTitle(String favoriteTitle) {
		this.favoriteTitle = favoriteTitle;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetIntro() {
		return targetIntro;
	}

	public void setTargetIntro(String targetIntro) {
		this.targetIntro = targetIntro;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public String getFavoritePic() {
		return favoritePic;
	}

	public void setFavoritePic(String favoritePic) {
		this.favoritePic = favoritePic;
	}

}
