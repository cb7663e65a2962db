/*
 * Holds one LectureRewardBeanData payload under dataObject; getDataObject returns null until
 * setDataObject has been called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureRewardResponseBean implements Serializable {

	private LectureRewardBeanData  dataObject;

	public LectureRewardBeanData getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureRewardBeanData dataObject) {
		this.dataObject = dataObject;
	}

}
