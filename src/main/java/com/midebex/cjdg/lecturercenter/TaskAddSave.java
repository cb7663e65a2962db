/*
 * Passes the content id from setContId to HttpLectureCenter.addSave and returns that call's
 * result.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskAddSave extends BaseTask {

	private String	contId;

	public void setContId(String contId) {
		this.contId = contId;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.addSave(contId);
	}

}
