/*
 * Sends the entity from setEntity to HttpLectureCenter.lectureInfoEdit. It also exposes getEntity,
 * so a caller can read the entity back.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskInfoEdit extends BaseTask {

	private LectureRequestEntity	entity;

	public LectureRequestEntity getEntity() {
		return entity;
	}

	public void setEntity(LectureRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.lectureInfoEdit(entity);
	}

}
