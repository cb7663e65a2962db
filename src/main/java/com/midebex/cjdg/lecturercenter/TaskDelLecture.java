/*
 * Passes the entity from setEntity to HttpLectureCenter.deleteLecture and returns the result; an
 * unset entity goes as null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskDelLecture extends BaseTask {

	private LectureRequestEntity	entity;

	public void setEntity(LectureRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.deleteLecture(entity);
	}
}
