/*
 * Carries one detail record as plain state: author text fields, three counters and several flags
 * held as Strings, a creation time, a tag list and a video object. Each setter stores its argument
 * as given, with no copying, checks or conversion, and each getter returns that same reference, so
 * a field reads null until something sets it.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureCenterDetailBean implements Serializable {
	/**
	 * Java serialization of this bean also writes this field and the two below, so their runtime
	 * values must be serializable or null, or writing the object throws NotSerializableException.
	 */
	private CreateTime createTime;
	private List<NewVideoTagBean> tags;
	private NewVideoBean sysVideo;
	private String nickName;
	private String userName;
	private String hotId;
	private String userLike;
	private String hotDes;
	private String headPic;
	private String materialId;
	/**
	 * The counts are text, so any arithmetic or sorting on them needs parsing by the caller; a
	 * non-numeric value passes through here unchanged.
	 */
	private String likeNum;
	private String isShare;
	private String hotTitle;
	private String createUser;
	private String commentNum;
	private String clickNum;

	public CreateTime getCreateTime() {
		return createTime;
	}

	public void setCreateTime(CreateTime createTime) {
		this.createTime = createTime;
	}

	public List<NewVideoTagBean> getTags() {
		return tags;
	}

	/**
	 * The list is kept by reference, so later changes to the caller's list show up through
	 * getTags.
	 */
	public void setTags(List<NewVideoTagBean> tags) {
		this.tags = tags;
	}

	public NewVideoBean getSysVideo() {
		return sysVideo;
	}

	public void setSysVideo(NewVideoBean sysVideo) {
		this.sysVideo = sysVideo;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHotId() {
		return hotId;
	}

	public void setHotId(String hotId) {
		this.hotId = hotId;
	}

	public String getUserLike() {
		return userLike;
	}

	public void setUserLike(String userLike) {
		this.userLike = userLike;
	}

	public String getHotDes() {
		return hotDes;
	}

	public void setHotDes(String hotDes) {
		this.hotDes = hotDes;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public String getIsShare() {
		return isShare;
	}

	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}

	public String getHotTitle() {
		return hotTitle;
	}

	public void setHotTitle(String hotTitle) {
		this.hotTitle = hotTitle;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getClickNum() {
		return clickNum;
	}

	public void setClickNum(String clickNum) {
		this.clickNum = clickNum;
	}

}
