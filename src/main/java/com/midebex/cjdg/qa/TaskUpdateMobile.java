/*
 * Sends HttpQa.updateMobileType with a question id and the old and new type ids. No constructor
 * takes these values, so all three setters must be called before getResult runs, or nulls are
 * sent.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

public class TaskUpdateMobile extends BaseTask {

	private String questionId;
	private String oldTypeId;
	private String newTypeId;

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setOldTypeId(String oldTypeId) {
		this.oldTypeId = oldTypeId;
	}

	public void setNewTypeId(String newTypeId) {
		this.newTypeId = newTypeId;
	}

	@Override
	public Object getResult() {
		return HttpQa.updateMobileType(questionId, oldTypeId, newTypeId);
	}

}
