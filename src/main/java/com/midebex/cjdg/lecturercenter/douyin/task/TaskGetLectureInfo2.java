/*
 * Fetches lecturer info through HttpDouyin.getLectureInfo, with no parameters.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskGetLectureInfo2 extends BaseTask {
	public TaskGetLectureInfo2() {
		super();
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getLectureInfo();
	}
}
