/*
 * Pairs a questionid and a rights string with a list of Answerids, exposed through plain
 * accessors.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class Questionids {
	
	/**
	 * Null until setAnswerids runs; the getter returns the stored list itself rather than a copy.
	 */
	private List<Answerids> answerids;
	private String questionid;
	private String rights;
	public List<Answerids> getAnswerids() {
		return answerids;
	}
	public String getRights() {
		return rights;
	}
	public void setRights(String rights) {
		this.rights = rights;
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
