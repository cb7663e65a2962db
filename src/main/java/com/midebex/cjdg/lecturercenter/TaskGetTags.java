/*
 * Calls HttpLectureCenter.getTags with page, rows and kw in that order; unset ints stay 0 and an
 * unset kw is null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

public class TaskGetTags extends BaseTask {

	private int		page;
	private String	kw;
	private int		rows;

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
		return HttpLectureCenter.getTags(page, rows, kw);
	}

}
