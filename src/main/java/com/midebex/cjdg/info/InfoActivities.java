/*
 * Holds one activity record as plain serializable state. Every field is private and reached only
 * through its own getter and setter pair, with no checks, derived values or links between fields,
 * so each value comes back exactly as it was set. Until a setter runs, int and long fields read 0,
 * strings null and booleans false. That default matters because several fields give 0 a meaning of
 * its own, such as isShare, where 0 means sharing is allowed, and sortBy, where 0 means default
 * order.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Serializable lets instances be written to and restored from a stream; no serialVersionUID is
 * declared, so the runtime computes one from the class shape and adding or removing a field
 * changes it.
 */
public class InfoActivities implements Serializable {

	private String actId;// 活动ID
	private String actLogo;// 活动海报
	private String actTitle;// 标题
	private String cont;// 活动内容
	private int replyCnt;// 评论总数
	private int likeCnt;// 点赞总数
	private int isLike;// 是否点赞
	/**
	 * The sense is inverted: 0 means sharing is allowed, so a newly built object that never had
	 * setIsShare called reads as shareable.
	 */
	private int isShare;// 能否分享 0为能分享
	/**
	 * The setter stores any int unchanged, so a code outside the four listed is kept as given and
	 * left for readers of the field to handle.
	 */
	private int actType;// 活动分类标识 1:热点活动 2:附近活动 3:三级精彩活动 4:四级精彩活动
	private int sortBy;// 排序标识 0:默认排序 1:点赞数从高到低 2:回复数从高到低
	private String shareUrl;// 分享链接
	private int joinNum;// 参与人数
	/**
	 * Holds a 0/1 flag, unlike joinNum above, which is a count; a new object reads 0, meaning not
	 * joined.
	 */
	private int userJoinNum;// 用户是否已参加活动 0:未参加 1:已参加
	/**
	 * Both booleans default to false, so an object that was never filled reads as neither a
	 * regional nor a branch activity.
	 */
	private boolean area;// 是否本区域活动
	private boolean company;// 是否本分公司活动

	public int getActType() {
		return actType;
	}

	public void setActType(int actType) {
		this.actType = actType;
	}

	public int getSortBy() {
		return sortBy;
	}

	public void setSortBy(int sortBy) {
		this.sortBy = sortBy;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public int getJoinNum() {
		return joinNum;
	}

	public void setJoinNum(int joinNum) {
		this.joinNum = joinNum;
	}

	public int getUserJoinNum() {
		return userJoinNum;
	}

	public void setUserJoinNum(int userJoinNum) {
		this.userJoinNum = userJoinNum;
	}

	public boolean isArea() {
		return area;
	}

	public void setArea(boolean area) {
		this.area = area;
	}

	public boolean isCompany() {
		return company;
	}

	public void setCompany(boolean company) {
		this.company = company;
	}

	private int readNum;// 阅读人数
	private int delFlag;// 活动删除标记
	private String materialUrl;// 活动ICON连接
	/**
	 * Kept as a String, so any check on it is a text comparison done by the caller.
	 */
	private String totlePage;// 活动页返回标记
	/**
	 * The creator ID is a long and reads 0 until setCreator runs.
	 */
	private long creator;// 发起人ID
	private String creatorName;// 创建者姓名
	private String createUserHeardPic;// 创建者头像
	/**
	 * Both times are raw long values; no unit or conversion is applied in this class.
	 */
	private long pubTime;// 发布时间
	private int materialType;// 资料类型
	private String materialId;// 资料ID
	private String intro;// 简介
	private long endTime;// 结束时间

	public int getReadNum() {
		return readNum;
	}

	public void setReadNum(int readNum) {
		this.readNum = readNum;
	}

	public int getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}

	public String getMaterialUrl() {
		return materialUrl;
	}

	public void setMaterialUrl(String materialUrl) {
		this.materialUrl = materialUrl;
	}

	public String getTotlePage() {
		return totlePage;
	}

	public void setTotlePage(String totlePage) {
		this.totlePage = totlePage;
	}

	public long getCreator() {
		return creator;
	}

	public void setCreator(long creator) {
		this.creator = creator;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public String getCreateUserHeardPic() {
		return createUserHeardPic;
	}

	public void setCreateUserHeardPic(String createUserHeardPic) {
		this.createUserHeardPic = createUserHeardPic;
	}

	public long getPubTime() {
		return pubTime;
	}

	public void setPubTime(long pubTime) {
		this.pubTime = pubTime;
	}

	public int getMaterialType() {
		return materialType;
	}

	public void setMaterialType(int materialType) {
		this.materialType = materialType;
	}

	public String getMaterialId() {
		return materialId;
	}

	public void setMaterialId(String materialId) {
		this.materialId = materialId;
	}

	public String getActId() {
		return actId;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public String getActLogo() {
		return actLogo;
	}

	public void setActLogo(String actLogo) {
		this.actLogo = actLogo;
	}

	public String getActTitle() {
		return actTitle;
	}

	public void setActTitle(String actTitle) {
		this.actTitle = actTitle;
	}

	public String getCont() {
		return cont;
	}

	public void setCont(String cont) {
		this.cont = cont;
	}

	public int getReplyCnt() {
		return replyCnt;
	}

	public void setReplyCnt(int replyCnt) {
		this.replyCnt = replyCnt;
	}

	public int getLikeCnt() {
		return likeCnt;
	}

	public void setLikeCnt(int likeCnt) {
		this.likeCnt = likeCnt;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public int getIsShare() {
		return isShare;
	}

	public void setIsShare(int isShare) {
		this.isShare = isShare;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

}
