/*
 * One page of comments: a LectureCenterCommentNumInfo page descriptor and the rows of
 * LectureCenterCommentBean.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class LectureCenterCommentData implements Serializable {

	private LectureCenterCommentNumInfo page;
	private LinkedList<LectureCenterCommentBean> rows;

	public LectureCenterCommentNumInfo getPage() {
		return page;
	}

	public void setPage(LectureCenterCommentNumInfo page) {
		this.page = page;
	}

	/**
	 * Returns the stored LinkedList typed as List, while the setter accepts only a LinkedList, so
	 * callers holding another List type must copy it first.
	 */
	public List<LectureCenterCommentBean> getRows() {
		return rows;
	}

	public void setRows(LinkedList<LectureCenterCommentBean> rows) {
		this.rows = rows;
	}

}
