package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

/** Likes ("0") or unlikes ("1") an answer: HttpQa.addLikeOrCancel; the answer lists have already shown the change. */
public class TaskAddAnswerLike extends BaseTask {

	private String answerId;
	private String type;

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public Object getResult() {
		return HttpQa.addLikeOrCancel(answerId, type);
	}
}
