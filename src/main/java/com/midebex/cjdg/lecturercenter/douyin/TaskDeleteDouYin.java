/*
 * Deletes one of the user's own videos by content id, fixed at construction, via
 * HttpDouyin.deleteMyDouYin.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskDeleteDouYin extends BaseTask {

	private String contId;

	public TaskDeleteDouYin(String contId) {
		this.contId = contId;
	}

	public String getResult() {
		return HttpDouyin.deleteMyDouYin(contId);
	}

}
