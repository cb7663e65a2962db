/*
 * Calls HttpLectureCenter.getSystemTag with no arguments and returns its result unchanged.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetSystemTag extends BaseTask {

	@Override
	public Object getResult() {
		return HttpLectureCenter.getSystemTag();
	}

}
