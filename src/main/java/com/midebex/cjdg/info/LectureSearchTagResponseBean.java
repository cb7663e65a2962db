/*
 * Carries the list of LectureSearchTagBean items under dataObject; the list is stored as passed,
 * so it is not copied.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureSearchTagResponseBean implements Serializable {

	private List<LectureSearchTagBean> dataObject;

	public List<LectureSearchTagBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureSearchTagBean> dataObject) {
		this.dataObject = dataObject;
	}
	
}
