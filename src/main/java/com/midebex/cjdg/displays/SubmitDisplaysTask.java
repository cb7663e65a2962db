/*
 * Submits display feedback: getResult returns what HttpDisplays.submitFeedback gives for the
 * string set through setFeedbackArray beforehand.
 */
package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseTask;

public class SubmitDisplaysTask extends BaseTask{
	
	private String feedbackArray;
	
	public void setFeedbackArray(String feedbackArray) {
		this.feedbackArray = feedbackArray;
	}

	@Override
	public Object getResult() {
		return HttpDisplays.submitFeedback(feedbackArray);
	}
	
}
