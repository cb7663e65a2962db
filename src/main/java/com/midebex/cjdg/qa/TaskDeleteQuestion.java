/*
 * Deletes one question through HttpQa.deleteQuestion; setQuestionID must be called before
 * getResult.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

public class TaskDeleteQuestion extends BaseTask {

	private String questionID;

	public void setQuestionID(String questionID) {
		this.questionID = questionID;
	}

	@Override
	public Object getResult() {
		return HttpQa.deleteQuestion(questionID);
	}

}
