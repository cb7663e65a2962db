/*
 * Plain holder with getters and setters and no logic. Being Serializable, it can be put whole into
 * an Intent or Bundle.
 */
package com.midebex.cjdg.exam;

import java.io.Serializable;
import java.util.List;

/** A task exam paper (Http_Exam): its questions and, after it is handed in, the score and rewards. */
public class ExamInfo implements Serializable {

	private int examId;
	private String examTitle;
	private int examType;
	private int examTime;
	private int exam_Num;
	private int exp;
	private int gold;
	private int energy;
	private int allScore;
	/**
	 * The setter keeps the caller's list itself, so later changes to that list show here.
	 * Serializing this object also needs each Select in the list to be Serializable.
	 */
	private List<Select> questions;

	public int getExamId() {
		return examId;
	}

	public void setExamId(int examId) {
		this.examId = examId;
	}

	public String getExamTitle() {
		return examTitle;
	}

	public void setExamTitle(String examTitle) {
		this.examTitle = examTitle;
	}

	public void setExamType(int examType) {
		this.examType = examType;
	}

	public int getExamTime() {
		return examTime;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public int getExam_Num() {
		return exam_Num;
	}

	public void setExam_Num(int exam_Num) {
		this.exam_Num = exam_Num;
	}

	public int getExp() {
		return exp;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}

	public int getAllScore() {
		return allScore;
	}

	public void setAllScore(int allScore) {
		this.allScore = allScore;
	}

	public List<Select> getQuestions() {
		return questions;
	}

	public void setQuestions(List<Select> questions) {
		this.questions = questions;
	}
}
