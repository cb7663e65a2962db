/*
 * Fetches system tags through HttpDouyin.getSystemTag, with no parameters.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskGetSystemTag2 extends BaseTask {

	public TaskGetSystemTag2() {
		super();
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getSystemTag();
	}
}
