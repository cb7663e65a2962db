/*
 * Fetches a lecturer's content list: setEntity stores a LectureCenterRequestEntity, and getResult
 * forwards it to HttpDouyin.getLectureContent.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureCenterRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskGetLectureContentList2 extends BaseTask {
	private LectureCenterRequestEntity entity;

	public TaskGetLectureContentList2() {
		super();
	}

	/**
	 * Without this call, getLectureContent receives a null entity.
	 */
	public void setEntity(LectureCenterRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getLectureContent(entity);
	}
}
