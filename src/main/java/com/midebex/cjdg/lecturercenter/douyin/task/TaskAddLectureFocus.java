/*
 * Follows a lecturer in the background: the id is placed in a new LectureRequestEntity and sent to
 * HttpDouyin.addLectureFocus, whose Boolean result is returned without any callback.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskAddLectureFocus extends BaseAsycTask<Void, Void, Boolean> {
	private String lecturerId;

	public TaskAddLectureFocus(String lecturerId) {
		super();
		this.lecturerId = lecturerId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		LectureRequestEntity entity = new LectureRequestEntity();
		// The lecturer id goes into the entity's generic id field, not into its lecturerId field.
		entity.setId(lecturerId);
		return HttpDouyin.addLectureFocus(entity);
	}
}
