/*
 * Holds a request entity set by setEntity before getResult, and returns what
 * HttpLectureCenter.addLecture gives for it.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskAddLecture extends BaseTask {

	private LectureRequestEntity	entity;

	public void setEntity(LectureRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.addLecture(entity);
	}

}
