/*
 * Calls HttpLectureCenter.getApplicationList with no arguments and returns its result.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetApplicationUser extends BaseTask {


	@Override
	public Object getResult() {
		return HttpLectureCenter.getApplicationList();
	}

}
