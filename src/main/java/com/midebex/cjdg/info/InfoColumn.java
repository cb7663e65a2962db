/*
 * Describes one knowledge-article column through its numeric ID, its name, an unread-news
 * indicator and a selection flag.
 */
package com.midebex.cjdg.info;

/**
 * 知识文章管理
 *
 */
public class InfoColumn {

	private long articleColumnId; // 知识文章栏目id
	private String articleName; // 知识文章栏目名称
	/**
	 * Held as a String rather than a boolean, so its values are whatever text the code filling it
	 * supplies.
	 */
	private String isOrRead; // 是否有未读新闻

	/**
	 * Following JavaBean boolean naming, isCheck and setCheck make bean tools see this property as
	 * check, not isCheck.
	 */
	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public long getArticleColumnId() {
		return articleColumnId;
	}

	public void setArticleColumnId(long articleColumnId) {
		this.articleColumnId = articleColumnId;
	}

	public String getArticleName() {
		return articleName;
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	public String getIsOrRead() {
		return isOrRead;
	}

	public void setIsOrRead(String isOrRead) {
		this.isOrRead = isOrRead;
	}

	/**
	 * Defaults to false, so a new column reads as not selected.
	 */
	private boolean isCheck;
}
