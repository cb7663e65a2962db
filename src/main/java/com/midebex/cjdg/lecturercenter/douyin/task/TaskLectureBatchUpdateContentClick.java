/*
 * Sends a batch content-click update in the background and ignores the response; there is no
 * callback.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskLectureBatchUpdateContentClick extends BaseAsycTask<Void, Void, Void> {
	String content;

	public TaskLectureBatchUpdateContentClick(String content) {
		super();
		this.content = content;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The return value is not used; the task always ends with a null result.
		HttpDouyin.lecture_batchUpdateContentClick(content);
		return null;
	}

}
