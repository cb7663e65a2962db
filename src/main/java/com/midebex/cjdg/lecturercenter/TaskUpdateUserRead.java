/*
 * Passes the apply id from setApplyId to HttpLectureCenter.updateUsreRead and returns that result;
 * an unset id is passed as null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskUpdateUserRead extends BaseTask {

	private String applyId;

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.updateUsreRead(applyId);
	}
}
