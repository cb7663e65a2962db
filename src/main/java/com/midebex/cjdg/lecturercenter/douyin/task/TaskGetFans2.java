/*
 * Fetches one page of a lecturer's fan-related list. All five constructor values go unchanged to
 * HttpDouyin.getInfoList.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskGetFans2 extends BaseTask {
	/**
	 * page and rows are passed straight through; nothing here checks their range.
	 */
	private int page, rows;
	private String lectureId, type, searchKey;

	public TaskGetFans2(int page, int rows, String lectureId, String type, String searchKey) {
		super();
		this.page = page;
		this.rows = rows;
		this.lectureId = lectureId;
		this.type = type;
		this.searchKey = searchKey;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getInfoList(page, rows, lectureId, type, searchKey);
	}
}
