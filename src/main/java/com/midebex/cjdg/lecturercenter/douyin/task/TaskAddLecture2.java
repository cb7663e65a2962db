/*
 * Sends one lecture-creation request: a caller stores the request data through setEntity, and
 * getResult passes it to HttpDouyin.addLecture and returns that call's String.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskAddLecture2 extends BaseTask {
	private LectureRequestEntity entity;

	public TaskAddLecture2() {
		super();
	}

	/**
	 * This must be called before getResult, otherwise a null entity is sent.
	 */
	public void setEntity(LectureRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public String getResult() {
		return HttpDouyin.addLecture(entity);
	}
}
