/*
 * Submits edited lecturer profile data: the entity given at construction is passed to
 * HttpDouyin.lectureInfoEdit.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskEditDouyinUsreInfo extends BaseAppTask {
	LectureRequestEntity entity;

	/**
	 * The entity is kept by reference, so changes made before the task runs are what gets sent.
	 */
	public TaskEditDouyinUsreInfo(LectureRequestEntity entity) {
		super();
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.lectureInfoEdit(entity);
	}
}
