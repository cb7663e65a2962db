/*
 * Holds a list of LectureHistoryTagBean directly as dataObject, with no wrapper between; it is
 * stored and returned by reference and reads null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureHistoryTagResponseBean implements Serializable {
	private List<LectureHistoryTagBean> dataObject;

	public List<LectureHistoryTagBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureHistoryTagBean> dataObject) {
		this.dataObject = dataObject;
	}

}
