/*
 * Holds two independent comment lists, additionalList and list, stored by reference; nothing
 * merges or orders them, and either reads null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureCommentDataBean implements Serializable {
	private List<LectureCommentBean> additionalList;
	private List<LectureCommentBean> list;

	public List<LectureCommentBean> getAdditionalList() {
		return additionalList;
	}

	public void setAdditionalList(List<LectureCommentBean> additionalList) {
		this.additionalList = additionalList;
	}

	public List<LectureCommentBean> getList() {
		return list;
	}

	public void setList(List<LectureCommentBean> list) {
		this.list = list;
	}
}
