/*
 * Passes the entity from setEntity to HttpLectureCenter.getVideoComment and returns that result;
 * an unset entity is passed as null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetVideoComment extends BaseTask {

	private LectureRequestEntity entity;

	public void setEntity(LectureRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.getVideoComment(entity);
	}

}
