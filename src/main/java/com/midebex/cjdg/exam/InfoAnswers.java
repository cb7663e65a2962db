package com.midebex.cjdg.exam;

import java.io.Serializable;

/** One answer (option or text) of an exam question; checked is the user's choice, isRight 1 marks a right option. */
public class InfoAnswers implements Serializable {

	private String answerId;
	private String content;
	private int isRight;
	private String answerPic;
	private int picPos;
	private boolean checked;

	public String getAnswerId() {
		return answerId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIsRight() {
		return isRight;
	}

	public String getAnswerPic() {
		return answerPic;
	}

	public int getPicPos() {
		return picPos;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
