/*
 * A greenDAO entity that stores one article id together with one user name under a Long key the
 * database can assign. greenDAO creates rows through the full constructor or the empty one, then
 * reads and writes the three fields through the getters and setters.
 */
package com.midebex.cjdg.util.dbutil;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** An article the user (userName) has read. */
@Entity
public class DynamicArticle {

	/**
	 * A row inserted with a null id gets its key from the database; a non-null id is used as the
	 * key as given.
	 */
	@Id(autoincrement = true)
	private Long id;
	private String articleId;
	private String userName;

	public DynamicArticle(Long id, String articleId, String userName) {
		this.id = id;
		this.articleId = articleId;
		this.userName = userName;
	}

	public DynamicArticle() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
