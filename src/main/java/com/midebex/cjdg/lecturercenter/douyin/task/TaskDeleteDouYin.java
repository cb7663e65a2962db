/*
 * Deletes one of the user's own content items by contId through HttpDouyin.deleteMyDouYin,
 * returning its String.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskDeleteDouYin extends BaseTask {
	private String contId;

	public TaskDeleteDouYin(String contId) {
		super();
		this.contId = contId;
	}

	@Override
	public String getResult() {
		return HttpDouyin.deleteMyDouYin(contId);
	}
}
