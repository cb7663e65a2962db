/*
 * Passes the id from setId to HttpLectureCenter.delFans and returns the result of that call.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskDelFans extends BaseTask {
	private String	id;

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public Object getResult() {
		return HttpLectureCenter.delFans(id);
	}

}
