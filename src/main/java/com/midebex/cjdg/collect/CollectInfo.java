/*
 * Holds one favorite entry as filled from the server's favorite-list reply in
 * HTTP_collect.getCollect. Collect_activity shows the title, intro and picture in each list row,
 * and reads targetType and targetId to decide what to open when the row is tapped.
 */
package com.midebex.cjdg.collect;

public class CollectInfo {
	private String favoriteTitle;
	private long targetId;
	private String targetIntro;
	/**
	 * Kept as text; Collect_activity compares it with "1" and "5" to choose a screen.
	 */
	private String targetType;
	private long favoriteId;
	private String favoritePic;

	public String getFavoriteTitle() {
		return favoriteTitle;
	}

	public void setFavoriteTitle(String favoriteTitle) {
		this.favoriteTitle = favoriteTitle;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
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

	public long getFavoriteId() {
		return favoriteId;
	}

	public void setFavoriteId(long favoriteId) {
		this.favoriteId = favoriteId;
	}

	public String getFavoritePic() {
		return favoritePic;
	}

	public void setFavoritePic(String favoritePic) {
		this.favoritePic = favoritePic;
	}

}
