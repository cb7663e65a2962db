/*
 * Holds a list of LectureRankBean directly as dataObject; the list is kept by reference and reads
 * null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureRankResponseBean implements Serializable {
	private List<LectureRankBean> dataObject;

	public List<LectureRankBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureRankBean> dataObject) {
		this.dataObject = dataObject;
	}

}
