/*
 * Holds everything recorded for one designated area of a display task feedback: ids, descriptions,
 * status, scores, timestamps and several lists of score and picture beans. Every accessor reads or
 * writes its field directly, and list setters keep the caller's list itself. A few fields start
 * with explicit values: mySumScore and maxSumScore at 0 and editComment at an empty string. Fields
 * without an initializer start as null or 0. Some values mix types, such as the area score as a
 * string and the sums as floats, so callers must convert between them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ExhibitDetailAreaBean implements Serializable {

	
	private String areaId; // 指定区域Id
	private String areaName; // 指定区域名称

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	private String comment; // 陈列备注
	private String createUser; // 创建用户Id
	private String displayTaskId; // 陈列任务Id
	private String feedbackDesc;// 指定区域反馈说明
	/**
	 * An int, unlike most other counts in this package, which are strings, so it can be
	 * incremented directly.
	 */
	private int feedbackNum; // 已反馈次数
	/**
	 * Kept as a string even though mySumScore and maxSumScore are floats; it must be parsed before
	 * being compared with or added to them.
	 */
	private String score; // 获取分数
	private String feedbackStatus; // 反馈状态
	private String scoreTime; // 评分时间
	private String scoreUser; // 评分用户Id
	private String shopId; // 所属门店Id
	private String taskFeedbackId; // 陈列反馈Id
	private String createName; // 用户名称
	private String telPhone; // 反馈人手机
	private String headPic; // 头像图片

	public String getRichTextDesc() {
		return richTextDesc;
	}

	public void setRichTextDesc(String richTextDesc) {
		this.richTextDesc = richTextDesc;
	}

	/**
	 * Both sums are explicitly set to 0, which is also the float default, so a bean that was never
	 * filled reports 0 for each.
	 */
	private float mySumScore = 0; // 个人总共分数
	private float maxSumScore = 0; // 陈列任务总分

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
	}

	/**
	 * An int with no initializer, so it reads 0 until setCurrentItem is called.
	 */
	private int currentItem;

	public String getAreaDesc() {
		return areaDesc;
	}

	public void setAreaDesc(String areaDesc) {
		this.areaDesc = areaDesc;
	}

	private String areaDesc;

	/**
	 * @return the repulseTaskFeedbackHisList
	 */

	public List<ExhibitRepulseFeedbackHisBean> getRepulseTaskFeedbackHisList() {
		return repulseTaskFeedbackHisList;
	}

	/**
	 * @param repulseTaskFeedbackHisList
	 *            the repulseTaskFeedbackHisList to set
	 */
	public void setRepulseTaskFeedbackHisList(
			List<ExhibitRepulseFeedbackHisBean> repulseTaskFeedbackHisList) {
		this.repulseTaskFeedbackHisList = repulseTaskFeedbackHisList;
	}

	/**
	 * Stays null until set; a caller must check for null before iterating.
	 */
	private List<ExhibitRepulseFeedbackHisBean> repulseTaskFeedbackHisList; // 打回记录

	/**
	 * @return the createTimeLong
	 */
	public long getCreateTimeLong() {
		return createTimeLong;
	}

	/**
	 * @param createTimeLong
	 *            the createTimeLong to set
	 */
	public void setCreateTimeLong(long createTimeLong) {
		this.createTimeLong = createTimeLong;
	}

	/**
	 * A long, so a millisecond timestamp fits without overflow, which an int could not guarantee.
	 */
	private long createTimeLong; // 创建时间（毫秒）

	/**
	 * @return the editComment
	 */
	public String getEditComment() {
		return editComment;
	}

	/**
	 * @param editComment
	 *            the editComment to set
	 */
	public void setEditComment(String editComment) {
		this.editComment = editComment;
	}

	/**
	 * Starts as an empty string rather than null, so reading it before any set returns a non-null
	 * value. Passing null to the setter removes that guarantee.
	 */
	private String editComment = ""; // 打回编辑框信息

	/**
	 * @return the maxSumScore
	 */
	public float getMaxSumScore() {
		return maxSumScore;
	}

	/**
	 * @param maxSumScore
	 *            the maxSumScore to set
	 */
	public void setMaxSumScore(float maxSumScore) {
		this.maxSumScore = maxSumScore;
	}

	public String getReviewDesc() {
		return reviewDesc;
	}

	public void setReviewDesc(String reviewDesc) {
		this.reviewDesc = reviewDesc;
	}

	private String reviewDesc;

	public String getTelPhone() {
		return telPhone;
	}

	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	/**
	 * @return the headPic
	 */
	public String getHeadPic() {
		return headPic;
	}

	/**
	 * @param headPic
	 *            the headPic to set
	 */
	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	/**
	 * @return the mySumScore
	 */
	public float getMySumScore() {
		return mySumScore;
	}

	/**
	 * @param mySumScore
	 *            the mySumScore to set
	 */
	public void setMySumScore(float mySumScore) {
		this.mySumScore = mySumScore;
	}

	/**
	 * Declared here but used through the accessors near the top of the class; where a field is
	 * declared does not affect access.
	 */
	private String richTextDesc;

	/**
	 * @return the repulseFeedbackMaterialList
	 */
	public List<ExhibitUploadReviewImgBean> getRepulseFeedbackMaterialList() {
		return repulseFeedbackMaterialList;
	}

	/**
	 * @param repulseFeedbackMaterialList
	 *            the repulseFeedbackMaterialList to set
	 */
	public void setRepulseFeedbackMaterialList(
			List<ExhibitUploadReviewImgBean> repulseFeedbackMaterialList) {
		this.repulseFeedbackMaterialList = repulseFeedbackMaterialList;
	}

	/**
	 * Holds a different element type, ExhibitUploadReviewImgBean, from feedbackMaterialList, so
	 * the two lists cannot be swapped or merged without converting.
	 */
	private List<ExhibitUploadReviewImgBean> repulseFeedbackMaterialList; // 打回的图片

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getDisplayTaskId() {
		return displayTaskId;
	}

	public void setDisplayTaskId(String displayTaskId) {
		this.displayTaskId = displayTaskId;
	}

	public String getFeedbackDesc() {
		return feedbackDesc;
	}

	public void setFeedbackDesc(String feedbackDesc) {
		this.feedbackDesc = feedbackDesc;
	}

	public int getFeedbackNum() {
		return feedbackNum;
	}

	public void setFeedbackNum(int feedbackNum) {
		this.feedbackNum = feedbackNum;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getFeedbackStatus() {
		return feedbackStatus;
	}

	public void setFeedbackStatus(String feedbackStatus) {
		this.feedbackStatus = feedbackStatus;
	}

	public String getScoreTime() {
		return scoreTime;
	}

	public void setScoreTime(String scoreTime) {
		this.scoreTime = scoreTime;
	}

	public String getScoreUser() {
		return scoreUser;
	}

	public void setScoreUser(String scoreUser) {
		this.scoreUser = scoreUser;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getTaskFeedbackId() {
		return taskFeedbackId;
	}

	public void setTaskFeedbackId(String taskFeedbackId) {
		this.taskFeedbackId = taskFeedbackId;
	}

	public List<ExhibitDetailAreaScore> getAreaScoreList() {
		return areaScoreList;
	}

	public void setAreaScoreList(List<ExhibitDetailAreaScore> areaScoreList) {
		this.areaScoreList = areaScoreList;
	}

	public List<ExhibitDetailAreaImg> getFeedbackMaterialList() {
		return feedbackMaterialList;
	}

	public void setFeedbackMaterialList(
			List<ExhibitDetailAreaImg> feedbackMaterialList) {
		this.feedbackMaterialList = feedbackMaterialList;
	}

	/**
	 * Both lists are null until their setters run, and each setter stores the given list without
	 * copying it.
	 */
	private List<ExhibitDetailAreaScore> areaScoreList; // 获取得分列表
	private List<ExhibitDetailAreaImg> feedbackMaterialList; // 反馈图片

}
