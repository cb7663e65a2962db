/*
 * Carries four values that paired getters and setters read back unchanged: the counts of
 * questions, answers and medals as ints, which are 0 when never set, and a medal centre URL
 * string, which is null until set.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * The user's questions, answers and medals, with the medal centre page.
 */
public class InfoXunZhang implements Serializable {
	private int question_count;
	private int answer_count;
	private int medal_count;
	private String medal_center_url;

	public int getQuestion_count() {
		return question_count;
	}

	public void setQuestion_count(int question_count) {
		this.question_count = question_count;
	}

	public int getAnswer_count() {
		return answer_count;
	}

	public void setAnswer_count(int answer_count) {
		this.answer_count = answer_count;
	}

	public int getMedal_count() {
		return medal_count;
	}

	public void setMedal_count(int medal_count) {
		this.medal_count = medal_count;
	}

	public String getMedal_center_url() {
		return medal_center_url;
	}

	public void setMedal_center_url(String medal_center_url) {
		this.medal_center_url = medal_center_url;
	}
}
