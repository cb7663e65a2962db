/*
 * Pairs a LectureRewardUserBean with a reward amount and a creation time, both kept as Strings, so
 * callers parse them before any arithmetic or date handling.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureRewardBean implements Serializable {
	private LectureRewardUserBean lectureLecturer;
	private String rewardNum;
	private String createTimeMilli;

	public LectureRewardUserBean getLectureLecturer() {
		return lectureLecturer;
	}

	public void setLectureLecturer(LectureRewardUserBean lectureLecturer) {
		this.lectureLecturer = lectureLecturer;
	}

	public String getRewardNum() {
		return rewardNum;
	}

	public void setRewardNum(String rewardNum) {
		this.rewardNum = rewardNum;
	}

	public String getCreateTimeMilli() {
		return createTimeMilli;
	}

	public void setCreateTimeMilli(String createTimeMilli) {
		this.createTimeMilli = createTimeMilli;
	}

}
