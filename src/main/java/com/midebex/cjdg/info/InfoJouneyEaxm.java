/*
 * Holds one exam's summary: its id, credit, start time and pass state, the current user's rank and
 * a list of ranks. It also holds attempt data: available, total and finished attempt counts, the
 * best score, and the flag codes described on the fields. It is Serializable, so serializing it
 * also writes the InfoRanks values it holds. No method checks that the counts agree with each
 * other.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class InfoJouneyEaxm implements Serializable {
	private String examId;
	private int credit;
	/**
	 * An int flag, while passed beside it is a string; both are only stored.
	 */
	private int begined;
	private String passed;
	private String startTime;
	private InfoRanks currUserRank;
	private List<InfoRanks> examRanks;
	private int availabNum;
	private int restrictionType;// 限制类型:1-无限制，系统计时 2-无限制，系统不计时 3-有限制，系统不计时
	/**
	 * A double, unlike the int counts, so fractional scores are kept as given.
	 */
	private double hightScore;// 最高成绩
	private int countExam;// 总考试次数
	private int finishExam;// 已考次数
	private int showNumFlag;// 是否显示考试次数 （0-不显示 1-显示）

	public int getShowNumFlag() {
		return showNumFlag;
	}

	public void setShowNumFlag(int showNumFlag) {
		this.showNumFlag = showNumFlag;
	}

	public int getRestrictionType() {
		return restrictionType;
	}

	public void setRestrictionType(int restrictionType) {
		this.restrictionType = restrictionType;
	}

	public int getAvailabNum() {
		return availabNum;
	}

	public void setAvailabNum(int availabNum) {
		this.availabNum = availabNum;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public int getBegined() {
		return begined;
	}

	public void setBegined(int begined) {
		this.begined = begined;
	}

	public String getPassed() {
		return passed;
	}

	public void setPassed(String passed) {
		this.passed = passed;
	}

	public String getExamId() {
		return examId;
	}

	public void setExamId(String examId) {
		this.examId = examId;
	}

	public int getCredit() {
		return credit;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public InfoRanks getCurrUserRank() {
		return currUserRank;
	}

	public void setCurrUserRank(InfoRanks currUserRank) {
		this.currUserRank = currUserRank;
	}

	public List<InfoRanks> getExamRanks() {
		return examRanks;
	}

	public void setExamRanks(List<InfoRanks> examRanks) {
		this.examRanks = examRanks;
	}

	public double getHightScore() {
		return hightScore;
	}

	public void setHightScore(double hightScore) {
		this.hightScore = hightScore;
	}

	public int getCountExam() {
		return countExam;
	}

	public void setCountExam(int countExam) {
		this.countExam = countExam;
	}

	public int getFinishExam() {
		return finishExam;
	}

	public void setFinishExam(int finishExam) {
		this.finishExam = finishExam;
	}

}
