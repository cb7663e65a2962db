/*
 * Wraps a response whose dataObject is a list of LectureApplicationInfoBean records.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureApplicationInfoResponseBean implements Serializable {

	/**
	 * Package-private rather than private, so classes in this package can read or set it without
	 * the accessors.
	 */
	List<LectureApplicationInfoBean> dataObject;

	public List<LectureApplicationInfoBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureApplicationInfoBean> dataObject) {
		this.dataObject = dataObject;
	}
}
