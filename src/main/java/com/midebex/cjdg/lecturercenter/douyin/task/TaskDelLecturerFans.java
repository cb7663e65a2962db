/*
 * Removes a fan relation in the background through HttpDouyin.delFans, returning its Boolean.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskDelLecturerFans extends BaseAsycTask<Void, Void, Boolean> {
	String lecturerId, userId;

	/**
	 * The one-argument form leaves userId null, and that null is sent to delFans.
	 */
	public TaskDelLecturerFans(String lecturerd) {
		super();
		this.lecturerId = lecturerd;

	}

	public TaskDelLecturerFans(String lecturerId, String userId) {
		super();
		this.lecturerId = lecturerId;
		this.userId = userId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDouyin.delFans(lecturerId, userId);
	}
}
