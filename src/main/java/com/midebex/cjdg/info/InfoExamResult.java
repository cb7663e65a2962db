/*
 * Holds the outcome of a test: counts of correct and wrong answers, a score kept as text, an
 * answer-display value, gold earned, sid and a pass flag, each with a plain accessor and no
 * derived values.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoExamResult implements Serializable {

	private int correct_num; // 正确个数
	/**
	 * A String, so any arithmetic on the score needs parsing by the caller; a new object holds
	 * null here.
	 */
	private String score; // 分数(返回字符串)
	private int wrong_num; // 错误个数
	private long showAnswer;//知识测试展示正确答案
	private int gold;//金币
	private String sid;
	/**
	 * Only 0 and 1 are documented; a new object reads 0, meaning not passed, until setIsPass runs.
	 */
	private int isPass;//是否通过了成长闯关0：未通过，1：通过

	public int getIsPass() {
		return isPass;
	}

	public void setIsPass(int isPass) {
		this.isPass = isPass;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public long getShowAnswer() {
		return showAnswer;
	}

	public void setShowAnswer(long showAnswer) {
		this.showAnswer = showAnswer;
	}

	public int getCorrect_num() {
		return correct_num;
	}

	public void setCorrect_num(int correct_num) {
		this.correct_num = correct_num;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public int getWrong_num() {
		return wrong_num;
	}

	public void setWrong_num(int wrong_num) {
		this.wrong_num = wrong_num;
	}

}
