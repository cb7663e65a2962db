/*
 * Calls HttpLectureCenter.getLectureDatas with no arguments and returns its result; the
 * constructor sets nothing.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskLectureList extends BaseTask {

	public TaskLectureList() {

	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.getLectureDatas();
	}

}
