/*
 * Returns HttpQa.getQuestionPeople for the page set through setPage; page is 0 if it is never set.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

public class TaskGetQuestionPeople extends BaseTask {

	private int page;

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public Object getResult() {
		return HttpQa.getQuestionPeople(page);
	}

}
