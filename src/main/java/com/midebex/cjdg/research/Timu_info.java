/*
 * Holds one questionnaire question as plain fields that callers set and read. Nothing here
 * computes or checks values, so a question carries whatever id, title, style, text and picked
 * position the filling code gives it.
 */
package com.midebex.cjdg.research;

import com.midebex.cjdg.exam.Selected;
import java.util.ArrayList;
import java.util.List;

/** One questionnaire question: its options (RAnswerList), the option picked (chePos) or the text written. */
public class Timu_info {

	private String questionId;
	private String questionTitle;
	private String questionStyle;
	private String text;
	private int chePos;
	/**
	 * Created here and never replaced, so options are added through the list that getRAnswerList
	 * returns, and every question starts with an empty list.
	 */
	private List<Selected> RAnswerList = new ArrayList<Selected>();

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public String getQuestionStyle() {
		return questionStyle;
	}

	public void setQuestionStyle(String questionStyle) {
		this.questionStyle = questionStyle;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getChePos() {
		return chePos;
	}

	public void setChePos(int chePos) {
		this.chePos = chePos;
	}

	public List<Selected> getRAnswerList() {
		return RAnswerList;
	}
}
