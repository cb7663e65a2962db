/*
 * Wraps a response whose dataObject is one LectureCenterCommentData page.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterCommentResponseBean implements Serializable {

	private LectureCenterCommentData dataObject;

	public LectureCenterCommentData getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureCenterCommentData dataObject) {
		this.dataObject = dataObject;
	}

}
