/*
 * Follows a lecturer through HttpDouyin.addLectureFocus, using an entity supplied by setter rather
 * than by constructor.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskFocusLecture2 extends BaseTask {
	private LectureRequestEntity entity;

	public TaskFocusLecture2() {
		super();
	}

	public LectureRequestEntity getEntity() {
		return entity;
	}

	/**
	 * Set this before getResult; otherwise addLectureFocus receives null.
	 */
	public void setEntity(LectureRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.addLectureFocus(entity);
	}
}
