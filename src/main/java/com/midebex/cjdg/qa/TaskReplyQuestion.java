/*
 * Submits a reply built from a QueDataSubmit through HttpQa.replyQue; getResult returns the
 * response untyped to the BaseTask caller.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.QueDataSubmit;

public class TaskReplyQuestion extends BaseTask {

	private QueDataSubmit dataSubmit;

	public TaskReplyQuestion(QueDataSubmit dataSubmit) {
		super();
		this.dataSubmit = dataSubmit;
	}

	@Override
	public Object getResult() {
		return HttpQa.replyQue(dataSubmit);
	}

}
