/*
 * Deletes one answer through HttpQa.deleteAnswer; setAnswerId must be called before getResult.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

public class TaskDeleteAnswer extends BaseTask {

	private String answerId;

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	@Override
	public Object getResult() {
		return HttpQa.deleteAnswer(answerId);
	}

}
