/*
 * Fetches one lecturer's details: userId and lecrid, set at construction, go unchanged to
 * HttpDouyin.getLecture.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskLectureInfo2 extends BaseTask {
	private String userId, lecrid;

	public TaskLectureInfo2(String userId, String lecrid) {
		super();
		this.userId = userId;
		this.lecrid = lecrid;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getLecture(userId, lecrid);
	}
}
