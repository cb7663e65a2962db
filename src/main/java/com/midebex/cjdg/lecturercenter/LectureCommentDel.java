/*
 * A serializable pair of an access token and a comment id, with plain getters and setters and no
 * checks.
 */
package com.midebex.cjdg.lecturercenter;

import java.io.Serializable;

public class LectureCommentDel implements Serializable {
	private String accessToken;
	private String commId;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getCommId() {
		return commId;
	}

	public void setCommId(String commId) {
		this.commId = commId;
	}

}
