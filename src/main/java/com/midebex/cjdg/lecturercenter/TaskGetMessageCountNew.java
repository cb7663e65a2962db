/*
 * Passes the lecture id from setLectureId to HttpLectureCenter.getRedMessageNew and returns the
 * result; an unset id goes as null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetMessageCountNew extends BaseTask {

	private String lectureId;

	public void setLectureId(String lectureId) {
		this.lectureId = lectureId;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.getRedMessageNew(lectureId);
	}
}
