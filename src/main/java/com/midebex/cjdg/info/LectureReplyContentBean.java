/*
 * Holds one reply record: author text fields, the reply text in cont and a nested
 * LectureReplyContentInfoBean, all with plain accessors. It is not BaseObservable, so unlike
 * LectureCommentBean its setters fire no change notifications.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureReplyContentBean implements Serializable {
	private String commId;
	private String createUser;
	private LectureReplyContentInfoBean contentInfo;
	private String cont;
	/**
	 * Kept as text; no time parsing happens here.
	 */
	private String createTimeMilli;
	private String headPic;
	private String nickName;
	/**
	 * replyFlag is a String, so callers compare text values; nothing here limits it to a set of
	 * values.
	 */
	private String replyFlag;

	public String getCommId() {
		return commId;
	}

	public void setCommId(String commId) {
		this.commId = commId;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public LectureReplyContentInfoBean getContentInfo() {
		return contentInfo;
	}

	public void setContentInfo(LectureReplyContentInfoBean contentInfo) {
		this.contentInfo = contentInfo;
	}

	public String getCont() {
		return cont;
	}

	public void setCont(String cont) {
		this.cont = cont;
	}

	public String getCreateTimeMilli() {
		return createTimeMilli;
	}

	public void setCreateTimeMilli(String createTimeMilli) {
		this.createTimeMilli = createTimeMilli;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getReplyFlag() {
		return replyFlag;
	}

	public void setReplyFlag(String replyFlag) {
		this.replyFlag = replyFlag;
	}

}
