/*
 * Plain holder of a course's fields, with getters and setters and no logic of its own; any checks
 * on the values are left to whoever reads them. The download fields come from DownLoadInfo.
 */
package com.midebex.cjdg.task;

import com.midebex.cjdg.base.DownLoadInfo;
import com.midebex.cjdg.common.MyDate;

/** A course of a course task (or of the college lists): what it is, its video, its rewards and the user's state; downloadable (base.DownLoadInfo). */
public class CourseInfo extends DownLoadInfo {

	/**
	 * Numeric ids default to 0 until set.
	 */
	private long courseId;
	private String courseName;
	private String courseImg;
	private String courseIntro;
	private String courseDescription;
	private String content;
	/**
	 * contentType and status are strings, so compare them with equals and not ==.
	 */
	private String contentType;
	private String video;
	private String download;
	private String materialUrl;
	private String checkpoints;
	private long lesson_id;
	private String status;
	private String taskId;
	private String createName;
	/**
	 * Null until a date is set.
	 */
	private MyDate createTime;
	private int commentNum;
	/**
	 * The score is a double that defaults to 0.0.
	 */
	private double pinion_Score;
	private int whether;
	/**
	 * The energy and reward counts are plain ints that read 0 until set.
	 */
	private int expendEnergy;
	private int rewardsGold;
	private int rewardsExp;
	private int rewardsSkillExp;
	/**
	 * Defaults to false until set.
	 */
	private boolean study;

	public long getCourseId() {
		return courseId;
	}

	public void setCourseId(long courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseImg() {
		return courseImg;
	}

	public void setCourseImg(String courseImg) {
		this.courseImg = courseImg;
	}

	public String getCourseIntro() {
		return courseIntro;
	}

	public void setCourseIntro(String courseIntro) {
		this.courseIntro = courseIntro;
	}

	public String getCourseDescription() {
		return courseDescription;
	}

	public void setCourseDescription(String courseDescription) {
		this.courseDescription = courseDescription;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getDownload() {
		return download;
	}

	public void setDownload(String download) {
		this.download = download;
	}

	public String getMaterialUrl() {
		return materialUrl;
	}

	public void setMaterialUrl(String materialUrl) {
		this.materialUrl = materialUrl;
	}

	public String getCheckpoints() {
		return checkpoints;
	}

	public void setCheckpoints(String checkpoints) {
		this.checkpoints = checkpoints;
	}

	public long getLesson_id() {
		return lesson_id;
	}

	public void setLesson_id(long lesson_id) {
		this.lesson_id = lesson_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public MyDate getCreateTime() {
		return createTime;
	}

	public void setCreateTime(MyDate createTime) {
		this.createTime = createTime;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public double getPinion_Score() {
		return pinion_Score;
	}

	public void setPinion_Score(double pinion_Score) {
		this.pinion_Score = pinion_Score;
	}

	public int getWhether() {
		return whether;
	}

	public void setWhether(int whether) {
		this.whether = whether;
	}

	public int getExpendEnergy() {
		return expendEnergy;
	}

	public void setExpendEnergy(int expendEnergy) {
		this.expendEnergy = expendEnergy;
	}

	public int getRewardsGold() {
		return rewardsGold;
	}

	public void setRewardsGold(int rewardsGold) {
		this.rewardsGold = rewardsGold;
	}

	public void setRewardsExp(int rewardsExp) {
		this.rewardsExp = rewardsExp;
	}

	public void setRewardsSkillExp(int rewardsSkillExp) {
		this.rewardsSkillExp = rewardsSkillExp;
	}

	public void setStudy(boolean study) {
		this.study = study;
	}
}
