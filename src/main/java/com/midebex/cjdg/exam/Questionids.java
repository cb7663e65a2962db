/*
 * Plain holder that pairs a question id and a rights string with a list of Answerids. It has
 * getters and setters only; answerids stays null until it is set.
 */
package com.midebex.cjdg.exam;

import java.util.List;

public class Questionids {
	private String questionid;
	private String rights;
	/**
	 * @return the rights
	 */
	public String getRights() {
		return rights;
	}
	/**
	 * @param rights the rights to set
	 */
	public void setRights(String rights) {
		this.rights = rights;
	}
	private List<Answerids> answerids;
	public List<Answerids> getAnswerids() {
		return answerids;
	}
	public void setAnswerids(List<Answerids> answerids) {
		this.answerids = answerids;
	}
	public String getQuestionid() {
		return questionid;
	}
	public void setQuestionid(String questionid) {
		this.questionid = questionid;
	}
}
