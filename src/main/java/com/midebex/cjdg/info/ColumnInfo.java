/*
 * Recursive record in which each instance holds two counts, a title and a list of further
 * ColumnInfo entries, so data can nest to any depth.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class ColumnInfo {
	/**
	 * The counts are ints that default to 0.
	 */
	private int answercount;
	private int questioncount;
	private String questionTitle;
	/**
	 * Nested entries use this same type; the list is null by default, so code walking the tree
	 * must handle null to stop recursing.
	 */
	private List<ColumnInfo> researchAnswerBeans;
	public int getAnswercount() {
		return answercount;
	}

	public void setAnswercount(int answercount) {
		this.answercount = answercount;
	}

	public int getQuestioncount() {
		return questioncount;
	}

	public void setQuestioncount(int questioncount) {
		this.questioncount = questioncount;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public List<ColumnInfo> getResearchAnswerBeans() {
		return researchAnswerBeans;
	}

	public void setResearchAnswerBeans(List<ColumnInfo> researchAnswerBeans) {
		this.researchAnswerBeans = researchAnswerBeans;
	}

	
}
