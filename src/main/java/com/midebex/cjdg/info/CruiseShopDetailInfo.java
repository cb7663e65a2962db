/*
 * Holds the detail of one store-patrol task as plain mutable state: who created it, who and which
 * shop it is assigned to, its description, pictures, video, state, outsiders and feedback list. No
 * method computes anything; each accessor reads or writes its field directly, so the object holds
 * exactly what the caller last set. Lists are stored by reference, so a list changed after being
 * set shows the change through its getter.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class CruiseShopDetailInfo {
	/**
	 * Creator and assignee are each kept as separate id, name, nickname and head-picture strings;
	 * setting one of them does not fill the others.
	 */
	private String creater;// 创建人
	private String createrHeadPic;// 创建人头像
	private String createrName;// 创建人姓名
	private String createrNickName;// 创建人昵称
	private String assignUserName;// 分配人姓名
	private String assignUserNickName;// 分配人昵称
	private String assignUserHeadPic;// 分配人头像
	private String assignHeadPost;// 分配人头像
	private String assignUser;// 分配人
	private String assignShopName;// 分配门店名称
	private String assignShop;// 分配门店
	private String assignPostName;// 分配岗位名称
	/**
	 * Deadline and createTime are longs, while recentFeedbackTime is a String; this class does no
	 * conversion between the two forms.
	 */
	private long feedbackDeadline;// 反馈截至时间
	private String taskId;// 主键
	private String taskDesc;// 巡店描述
	private long createTime;// 创建时间
	/**
	 * Holds the list reference given to setSceneTaskPics; it stays null until set, since no
	 * default list is created.
	 */
	private List<String> sceneTaskPics;// 现场图片
	/**
	 * Both purpose names and purpose ids are single strings rather than lists, so splitting
	 * several purposes out of them is left to the code that reads them.
	 */
	private String typeNames;// 巡店目的
	private String typeIds;// 巡店目的
	private String cloesInstr;
	private String complateInstr;
	private String video;// 视频
	private String recentFeedbackTime;
	/**
	 * Both flags are false until their setters run; their accessors are isClose/setClose and
	 * isHandle/setHandle, with no "is" in the setter names.
	 */
	private boolean isClose;// 巡店是否关闭
	private boolean isHandle;// 巡店是否接收
	/**
	 * Defaults to 0 when never set.
	 */
	private int currentADDindex;
	private String currentLoginId;
	/**
	 * State is kept twice, as taskState and as the separate display string taskStateStr; setting
	 * one does not update the other.
	 */
	private String taskState;
	private String taskStateStr;
	/**
	 * Both lists default to null, so code iterating them must handle the unset case.
	 */
	private List<CruiseRequestInfo> outsiderList;
	private List<AddCruiseShopQUEInfo> feedbacks;
	/**
	 * The overdue flag is a String, not a boolean, so it is null until set and can carry any text.
	 */
	private String isOverdue;

	public String getCreaterHeadPic() {
		return createrHeadPic;
	}

	public void setCreaterHeadPic(String createrHeadPic) {
		this.createrHeadPic = createrHeadPic;
	}

	public String getCreaterName() {
		return createrName;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	public String getCreaterNickName() {
		return createrNickName;
	}

	public void setCreaterNickName(String createrNickName) {
		this.createrNickName = createrNickName;
	}

	public String getAssignUserName() {
		return assignUserName;
	}

	public void setAssignUserName(String assignUserName) {
		this.assignUserName = assignUserName;
	}

	public String getAssignUserNickName() {
		return assignUserNickName;
	}

	public void setAssignUserNickName(String assignUserNickName) {
		this.assignUserNickName = assignUserNickName;
	}

	public String getAssignUserHeadPic() {
		return assignUserHeadPic;
	}

	public void setAssignUserHeadPic(String assignUserHeadPic) {
		this.assignUserHeadPic = assignUserHeadPic;
	}

	public String getAssignHeadPost() {
		return assignHeadPost;
	}

	public void setAssignHeadPost(String assignHeadPost) {
		this.assignHeadPost = assignHeadPost;
	}

	public long getFeedbackDeadline() {
		return feedbackDeadline;
	}

	public void setFeedbackDeadline(long feedbackDeadline) {
		this.feedbackDeadline = feedbackDeadline;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getCurrentLoginId() {
		return currentLoginId;
	}

	public void setCurrentLoginId(String currentLoginId) {
		this.currentLoginId = currentLoginId;
	}

	public String getTaskStateStr() {
		return taskStateStr;
	}

	public void setTaskStateStr(String taskStateStr) {
		this.taskStateStr = taskStateStr;
	}

	public int getCurrentADDindex() {
		return currentADDindex;
	}

	public void setCurrentADDindex(int currentADDindex) {
		this.currentADDindex = currentADDindex;
	}

	public void setRecentFeedbackTime(String recentFeedbackTime) {
		this.recentFeedbackTime = recentFeedbackTime;
	}

	public boolean isHandle() {
		return isHandle;
	}

	public void setHandle(boolean isHandle) {
		this.isHandle = isHandle;
	}

	/**
	 * Returns the stored list itself, so edits made through it change this object's feedback list.
	 */
	public List<AddCruiseShopQUEInfo> getFeedbacks() {
		return feedbacks;
	}

	public void setFeedbacks(List<AddCruiseShopQUEInfo> feedbacks) {
		this.feedbacks = feedbacks;
	}

	public String getAssignShop() {
		return assignShop;
	}

	public void setAssignShop(String assignShop) {
		this.assignShop = assignShop;
	}

	public String getAssignShopName() {
		return assignShopName;
	}

	public void setAssignShopName(String assignShopName) {
		this.assignShopName = assignShopName;
	}

	public String getAssignUser() {
		return assignUser;
	}

	public void setAssignUser(String assignUser) {
		this.assignUser = assignUser;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getCreater() {
		return creater;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public List<String> getSceneTaskPics() {
		return sceneTaskPics;
	}

	public void setSceneTaskPics(List<String> sceneTaskPics) {
		this.sceneTaskPics = sceneTaskPics;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public String getTypeNames() {
		return typeNames;
	}

	public void setTypeNames(String typeNames) {
		this.typeNames = typeNames;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getTypeIds() {
		return typeIds;
	}

	public void setTypeIds(String typeIds) {
		this.typeIds = typeIds;
	}

	public String getCloesInstr() {
		return cloesInstr;
	}

	public void setCloesInstr(String cloesInstr) {
		this.cloesInstr = cloesInstr;
	}

	public String getComplateInstr() {
		return complateInstr;
	}

	public void setComplateInstr(String complateInstr) {
		this.complateInstr = complateInstr;
	}

	public String getTaskState() {
		return taskState;
	}

	public void setTaskState(String taskState) {
		this.taskState = taskState;
	}

	public boolean isClose() {
		return isClose;
	}

	public void setClose(boolean isClose) {
		this.isClose = isClose;
	}

	public List<CruiseRequestInfo> getOutsiderList() {
		return outsiderList;
	}

	public void setOutsiderList(List<CruiseRequestInfo> outsiderList) {
		this.outsiderList = outsiderList;
	}

	public String getAssignPostName() {
		return assignPostName;
	}

	public void setAssignPostName(String assignPostName) {
		this.assignPostName = assignPostName;
	}

	public String getIsOverdue() {
		return isOverdue;
	}

	public void setIsOverdue(String isOverdue) {
		this.isOverdue = isOverdue;
	}

}
