/*
 * Wraps a response whose dataObject is one LectureCenterContentListBean holding the content items.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterContentListResponseBean implements Serializable {

	private LectureCenterContentListBean dataObject;

	public LectureCenterContentListBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureCenterContentListBean dataObject) {
		this.dataObject = dataObject;
	}

}
