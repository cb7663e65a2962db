/*
 * Serializable comment on a lecturer-centre content item: the content id, comment text, a
 * structured comment time, the commenting user, and that user's nickname and head picture. It has
 * plain accessors only.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterCommentBean implements Serializable {

	private String hotId;// 讲师中心内容Id
	private String cont;// 内容(评论)
	/**
	 * Held as a CreateTime object, not as a plain string or millisecond count.
	 */
	private CreateTime commentTime;// 创建时间
	private String createUser;
	private String nickName;
	private String headPic;
	public CreateTime getCommentTime() {
		return commentTime;
	}
	public void setCommentTime(CreateTime commentTime) {
		this.commentTime = commentTime;
	}
	public String getCont() {
		return cont;
	}
	public void setCont(String cont) {
		this.cont = cont;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getHotId() {
		return hotId;
	}
	public void setHotId(String hotId) {
		this.hotId = hotId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getHeadPic() {
		return headPic;
	}
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}
}
