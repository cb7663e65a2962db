/*
 * Holds one LectureUserInfoBean payload under dataObject; it is null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureUserInfoResponseBean implements Serializable {

	private LectureUserInfoBean  dataObject;//讲师信息

	public LectureUserInfoBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureUserInfoBean dataObject) {
		this.dataObject = dataObject;
	}
}
