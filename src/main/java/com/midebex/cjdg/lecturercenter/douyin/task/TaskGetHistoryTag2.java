/*
 * Fetches the user's tag history through HttpDouyin.getHistory.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskGetHistoryTag2 extends BaseTask {

	public TaskGetHistoryTag2() {
		super();
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getHistory();
	}
}
