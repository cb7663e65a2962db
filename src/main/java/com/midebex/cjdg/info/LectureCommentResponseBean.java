/*
 * Wraps one LectureCommentDataBean as dataObject, so the comment lists are reached through
 * getDataObject() first, which may be null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCommentResponseBean implements Serializable {
	private LectureCommentDataBean dataObject;

	public LectureCommentDataBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureCommentDataBean dataObject) {
		this.dataObject = dataObject;
	}

}
