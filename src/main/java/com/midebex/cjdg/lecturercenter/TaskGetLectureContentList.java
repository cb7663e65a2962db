/*
 * Passes a LectureCenterRequestEntity, not a LectureRequestEntity, from setEntity to
 * HttpLectureCenter.getLectureContent and returns that call's result.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetLectureContentList extends BaseTask {

	private LectureCenterRequestEntity entity;

	public void setEntity(LectureCenterRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.getLectureContent(entity);
	}

}
