/*
 * Holds the list of LectureReplyContentBean replies directly as dataObject, kept by reference; it
 * reads null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureReplyResponseBean implements Serializable {
	private List<LectureReplyContentBean> dataObject;

	public List<LectureReplyContentBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureReplyContentBean> dataObject) {
		this.dataObject = dataObject;
	}

}
