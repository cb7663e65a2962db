/*
 * Fetches a page of tags: setPage, setRows and setKw fill fields that getResult passes to
 * HttpDouyin.getTags.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

public class TaskGetTags2 extends BaseTask {
	/**
	 * Unset, page and rows stay 0 and kw stays null when getResult runs.
	 */
	private int page;
	private int rows;
	private String kw;

	public TaskGetTags2() {
		super();
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setKw(String kw) {
		this.kw = kw;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	@Override
	public Object getResult() {
		return HttpDouyin.getTags(page, rows, kw);
	}
}
