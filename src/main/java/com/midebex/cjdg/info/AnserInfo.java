/*
 * Holds an answer entry made up of text, a long id, a checked flag, right and selected strings, a
 * sign, a picture, a question type and a position. Each value is set and read directly, with no
 * logic.
 */
package com.midebex.cjdg.info;

public class AnserInfo {
	private String content;
	private long anwerid;
	/**
	 * The getter is isCheck() and the setter is setCheck(), so bean-style tools see a property
	 * named check rather than isCheck.
	 */
	private boolean isCheck;
	/**
	 * right and selected are strings, not booleans, and this class never compares them with each
	 * other.
	 */
	private String right;
	private String selected;
	private String sign;
	private String answerPic;
	private int questionType;
	/**
	 * postion and questionType are ints that default to 0 until set.
	 */
	private int postion;
	public int getPostion() {
		return postion;
	}

	public void setPostion(int postion) {
		this.postion = postion;
	}

	public int getQuestionType() {
		return questionType;
	}

	public void setQuestionType(int questionType) {
		this.questionType = questionType;
	}

	public String getAnswerPic() {
		return answerPic;
	}

	public void setAnswerPic(String answerPic) {
		this.answerPic = answerPic;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getAnwerid() {
		return anwerid;
	}

	public void setAnwerid(long anwerid) {
		this.anwerid = anwerid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
