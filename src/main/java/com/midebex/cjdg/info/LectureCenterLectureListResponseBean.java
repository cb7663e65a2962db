/*
 * Wraps a LectureCenterLectureListBean as dataObject, so reaching the entries takes
 * getDataObject().getList(), with either step possibly null.
 */
package com.midebex.cjdg.info;

public class LectureCenterLectureListResponseBean {
	private LectureCenterLectureListBean dataObject;

	public LectureCenterLectureListBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureCenterLectureListBean dataObject) {
		this.dataObject = dataObject;
	}
}
