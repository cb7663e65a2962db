/*
 * Holds one reward detail entry with plain accessors. rewardNum is an int, unlike the String
 * rewardNum in LectureRewardBean, so it defaults to 0 when unset while the object fields default
 * to null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureRewardDetailBean implements Serializable{
	private String rewardFrom;
	private String rewardUserName;
	/**
	 * Typed as CreateTime2, a different type from the CreateTime field in LectureCenterDetailBean.
	 */
	private CreateTime2 createTime;
	private int rewardNum;
	private String rewardHeadPic;

	public String getRewardFrom() {
		return rewardFrom;
	}

	public void setRewardFrom(String rewardFrom) {
		this.rewardFrom = rewardFrom;
	}

	public String getRewardUserName() {
		return rewardUserName;
	}

	public void setRewardUserName(String rewardUserName) {
		this.rewardUserName = rewardUserName;
	}

	public CreateTime2 getCreateTime() {
		return createTime;
	}

	public void setCreateTime(CreateTime2 createTime) {
		this.createTime = createTime;
	}

	public int getRewardNum() {
		return rewardNum;
	}

	public void setRewardNum(int rewardNum) {
		this.rewardNum = rewardNum;
	}

	public String getRewardHeadPic() {
		return rewardHeadPic;
	}

	public void setRewardHeadPic(String rewardHeadPic) {
		this.rewardHeadPic = rewardHeadPic;
	}

}
