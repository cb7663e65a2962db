/*
 * Serializable record for one lecturer-centre content item. It combines ids, title, type, counts,
 * source, flags, author, lecturer, media and tag list with two display switches, isShowVideoPro
 * and isTimeShow. Creation time is kept twice: as a CreateTime object of year, month and day
 * strings, and as a millisecond string. Counts and flags are all strings, so callers parse them
 * before doing arithmetic or numeric comparisons. Fields and accessors are interleaved, and
 * lecturerId is declared last; this order has no effect.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureCenterContentBean implements Serializable {

	private String isShare;

	/**
	 * These accessors come before the shareUrl field they use; Java resolves fields regardless of
	 * declaration order.
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	private String shareUrl;

	public String getIsShare() {
		return isShare;
	}

	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}

	public String getPostNumOfMonth() {
		return postNumOfMonth;
	}

	public void setPostNumOfMonth(String postNumOfMonth) {
		this.postNumOfMonth = postNumOfMonth;
	}

	/**
	 * The only field given a starting value: it reads true until setShowVideoPro(false) is called,
	 * whereas isTimeShow starts false.
	 */
	private boolean isShowVideoPro = true;

	private String postNumOfMonth;// 当月发帖数

	public boolean isShowVideoPro() {
		return isShowVideoPro;
	}

	public void setShowVideoPro(boolean isShowVideoPro) {
		this.isShowVideoPro = isShowVideoPro;
	}

	/**
	 * Defaults to false, unlike isShowVideoPro, so time display stays off until setTimeShow(true)
	 * is called.
	 */
	private boolean isTimeShow;// 是否显示时间

	public boolean isTimeShow() {
		return isTimeShow;
	}

	public void setTimeShow(boolean isTimeShow) {
		this.isTimeShow = isTimeShow;
	}

	/**
	 * The counts from here down are strings; a value never set stays null rather than zero.
	 */
	private String clickNum;// 点击数
	private String commentNum;// 评论数
	private String contentId;// 讲师中心内容ID
	private String contentTitle;// 标题
	private String contentType;// 类型
	private String createUser;
	/**
	 * Both forms of the creation time are set separately, and nothing here keeps createTime and
	 * createTimeMilli in agreement.
	 */
	private CreateTime createTime;// 网校添加时间
	private String createTimeMilli;// 网校添加时间毫秒数

	private String favoriteNum;// 收藏数
	private String focusNum;// 关注度
	private String headPic;
	private String nickName;
	private String likeNum;// 点赞数
	private String shareNum;// 分享数
	private String sourceDes;// 来源说明
	private String sourceUrl;// 来源链接
	/**
	 * favFlag, evalFlag and fansFlag are strings whose values are never checked in this class.
	 */
	private String favFlag;// 该内容是否被收藏
	private String evalFlag;
	private String fansFlag;
	/** logo图片路径 */
	private String logoImg;

	public String getLogoImg() {
		return logoImg;
	}

	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}

	/**
	 * The nested objects and the tag list are stored by reference; getters return the same
	 * instances that were set.
	 */
	private LecturerInfo lecturerInfo;
	private LectureCenterMediaInfoBean mediaInfo;
	private List<LectureCenterTagBean> tagList;

	public LecturerInfo getLecturerInfo() {
		return lecturerInfo;
	}

	public void setLecturerInfo(LecturerInfo lecturerInfo) {
		this.lecturerInfo = lecturerInfo;
	}

	public CreateTime getCreateTime() {
		return createTime;
	}

	public void setCreateTime(CreateTime createTime) {
		this.createTime = createTime;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getFansFlag() {
		return fansFlag;
	}

	public void setFansFlag(String fansFlag) {
		this.fansFlag = fansFlag;
	}

	public String getEvalFlag() {
		return evalFlag;
	}

	public void setEvalFlag(String evalFlag) {
		this.evalFlag = evalFlag;
	}

	public String getCreateTimeMilli() {
		return createTimeMilli;
	}

	public void setCreateTimeMilli(String createTimeMilli) {
		this.createTimeMilli = createTimeMilli;
	}

	public String getFavFlag() {
		return favFlag;
	}

	public void setFavFlag(String favFlag) {
		this.favFlag = favFlag;
	}

	public LectureCenterMediaInfoBean getMediaInfo() {
		return mediaInfo;
	}

	public void setMediaInfo(LectureCenterMediaInfoBean mediaInfo) {
		this.mediaInfo = mediaInfo;
	}

	public String getClickNum() {
		return clickNum;
	}

	public void setClickNum(String clickNum) {
		this.clickNum = clickNum;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getFavoriteNum() {
		return favoriteNum;
	}

	public void setFavoriteNum(String favoriteNum) {
		this.favoriteNum = favoriteNum;
	}

	public String getFocusNum() {
		return focusNum;
	}

	public void setFocusNum(String focusNum) {
		this.focusNum = focusNum;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public String getLecturerId() {
		return lecturerId;
	}

	public void setLecturerId(String lecturerId) {
		this.lecturerId = lecturerId;
	}

	public String getLikeNum() {
		return likeNum;
	}

	public void setLikeNum(String likeNum) {
		this.likeNum = likeNum;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getShareNum() {
		return shareNum;
	}

	public void setShareNum(String shareNum) {
		this.shareNum = shareNum;
	}

	public String getSourceDes() {
		return sourceDes;
	}

	public void setSourceDes(String sourceDes) {
		this.sourceDes = sourceDes;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public List<LectureCenterTagBean> getTagList() {
		return tagList;
	}

	public void setTagList(List<LectureCenterTagBean> tagList) {
		this.tagList = tagList;
	}

	/**
	 * Backs getLecturerId and setLecturerId above; declaring it after the accessors is allowed in
	 * Java.
	 */
	private String lecturerId;

	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing
	 * LectureCenterContentBean, and serializing a CreateTime also serializes that outer bean.
	 * Year, month and day are separate strings with no validation.
	 */
	public class CreateTime implements Serializable {
		/** 创建时日 */
		private String dayOfMonth;
		/** 创建时年 */
		private String year;
		/** 创建时月 */
		private String monthValue;

		public String getDayOfMonth() {
			return dayOfMonth;
		}

		public void setDayOfMonth(String dayOfMonth) {
			this.dayOfMonth = dayOfMonth;
		}

		public String getYear() {
			return year;
		}

		public void setYear(String year) {
			this.year = year;
		}

		public String getMonthValue() {
			return monthValue;
		}

		public void setMonthValue(String monthValue) {
			this.monthValue = monthValue;
		}

	}
}
