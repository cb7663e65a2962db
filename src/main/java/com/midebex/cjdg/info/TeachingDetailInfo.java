/*
 * Holds one teaching checkpoint record: growth level and path ids, level and checkpoint names and
 * flag, a star count, start time, scores and results, student and shop names, order, teaching
 * name, student icon, rank and two flags. Every field except star is a String, so numbers such as
 * scores and rank arrive as text and are not parsed here. Getters return exactly what setters
 * stored, with no logic between them.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TeachingDetailInfo implements Serializable{

	private String growupLevelId;
	private String growupPathId;
	private String levelName;
	private String checkpointId;
	private String checkpointName;
	private String checkpointFlag;
	/**
	 * The only numeric field; it reads 0 until setStar is called and no range is checked.
	 */
	private int star;
	private String startTime;
	/**
	 * The score is kept as text, so callers that compare or add scores must convert it themselves.
	 */
	private String synthesisScore;
	/**
	 * courseResult, examResult and assessResult each hold one result as text, and this class keeps
	 * no link between them.
	 */
	private String courseResult;
	private String examResult;
	private String assessResult;
	private String studentName;
	private String shopName;
	/**
	 * order and rank are Strings, so sorting them as text puts "10" before "9".
	 */
	private String order;
	private String teachingName;
	private String studentIcon;
	private String rank;
	/**
	 * flag and commentFlag are free strings; no allowed values are checked here.
	 */
	private String flag;
	private String commentFlag;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCommentFlag() {
		return commentFlag;
	}

	public void setCommentFlag(String commentFlag) {
		this.commentFlag = commentFlag;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getCheckpointId() {
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId) {
		this.checkpointId = checkpointId;
	}

	public String getCheckpointName() {
		return checkpointName;
	}

	public void setCheckpointName(String checkpointName) {
		this.checkpointName = checkpointName;
	}

	public String getCheckpointFlag() {
		return checkpointFlag;
	}

	public void setCheckpointFlag(String checkpointFlag) {
		this.checkpointFlag = checkpointFlag;
	}

	public String getGrowupLevelId() {
		return growupLevelId;
	}

	public void setGrowupLevelId(String growupLevelId) {
		this.growupLevelId = growupLevelId;
	}

	public String getGrowupPathId() {
		return growupPathId;
	}

	public void setGrowupPathId(String growupPathId) {
		this.growupPathId = growupPathId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getSynthesisScore() {
		return synthesisScore;
	}

	public void setSynthesisScore(String synthesisScore) {
		this.synthesisScore = synthesisScore;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getCourseResult() {
		return courseResult;
	}

	public void setCourseResult(String courseResult) {
		this.courseResult = courseResult;
	}

	public String getExamResult() {
		return examResult;
	}

	public void setExamResult(String examResult) {
		this.examResult = examResult;
	}

	public String getAssessResult() {
		return assessResult;
	}

	public void setAssessResult(String assessResult) {
		this.assessResult = assessResult;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getTeachingName() {
		return teachingName;
	}

	public void setTeachingName(String teachingName) {
		this.teachingName = teachingName;
	}

	public String getStudentIcon() {
		return studentIcon;
	}

	public void setStudentIcon(String studentIcon) {
		this.studentIcon = studentIcon;
	}
}
