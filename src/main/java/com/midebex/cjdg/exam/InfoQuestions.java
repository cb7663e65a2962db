package com.midebex.cjdg.exam;

import java.io.Serializable;
import java.util.List;

/** One exam question as the server sends it (Gson), with the user's answers in it. Types: 0 single, 1 multiple, 2 true/false, 3 fill-in, 4 short answer. */
public class InfoQuestions implements Serializable {

	private String questionId;
	private String title;
	private int questionType;
	private String questionDescription;
	private String questionPic;
	private List<String> answerPic;
	private List<InfoAnswers> answers;
	private int checkPos;
	private boolean correct;

	public String getQuestionId() {
		return questionId;
	}

	public String getTitle() {
		return title;
	}

	public int getQuestionType() {
		return questionType;
	}

	public String getQuestionDescription() {
		return questionDescription;
	}

	public String getQuestionPic() {
		return questionPic;
	}

	public List<String> getAnswerPic() {
		return answerPic;
	}

	public List<InfoAnswers> getAnswers() {
		return answers;
	}

	public int getCheckPos() {
		return checkPos;
	}

	public void setCheckPos(int checkPos) {
		this.checkPos = checkPos;
	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}

	/**
	 * Whether the user answered right: for a choice question every option is checked exactly when
	 * it is a right one (isRight 1); text questions keep the mark the server gave.
	 */
	public boolean isRight() {
		if (questionType == 3 || questionType == 4 || answers == null) {
			return correct;
		}
		for (InfoAnswers answer : answers) {
			if (answer.isChecked() != (answer.getIsRight() == 1)) {
				return false;
			}
		}
		return true;
	}
}
