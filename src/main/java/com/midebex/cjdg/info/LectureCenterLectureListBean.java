/*
 * Holds the list of LectureCenterLectureBean entries by reference; getList returns null until
 * setList is called.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class LectureCenterLectureListBean {
	private List<LectureCenterLectureBean> list;

	public List<LectureCenterLectureBean> getList() {
		return list;
	}

	public void setList(List<LectureCenterLectureBean> list) {
		this.list = list;
	}
}
