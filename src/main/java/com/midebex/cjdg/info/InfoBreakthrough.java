/*
 * Holds one breakthrough question: a title, description text, a picture string and a list of
 * Infooptions answers, each with a plain accessor; unlike most beans in this package it does not
 * implement Serializable.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class InfoBreakthrough {

	private String title; // 标题(返回字符串)
	private String questionDescription; // 描述(返回字符串)
	private String questionPic; // 题目图片(返回字符串)
	/**
	 * Typed as a list of Infooptions objects; getAnswers returns the same reference that
	 * setAnswers stored.
	 */
	private List<Infooptions> answers; // 答案集合(返回List<Map>)

	public List<Infooptions> getAnswers() {
		return answers;
	}

	public void setAnswers(List<Infooptions> answers) {
		this.answers = answers;
	}

	public String getQuestionDescription() {
		return questionDescription;
	}

	public void setQuestionDescription(String questionDescription) {
		this.questionDescription = questionDescription;
	}

	public String getQuestionPic() {
		return questionPic;
	}

	public void setQuestionPic(String questionPic) {
		this.questionPic = questionPic;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
