/*
 * Calls HttpLectureCenter.getLectureInfo with no arguments and returns its result; the constructor
 * sets nothing.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetLectureInfo extends BaseTask {

	public TaskGetLectureInfo() {

	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.getLectureInfo();
	}

}
