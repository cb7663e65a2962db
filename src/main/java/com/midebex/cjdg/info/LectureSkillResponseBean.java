/*
 * Carries the list of LectureSkillBean items under dataObject; getDataObject returns null until a
 * list has been set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureSkillResponseBean implements Serializable {

	private List<LectureSkillBean> dataObject;

	public List<LectureSkillBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureSkillBean> dataObject) {
		this.dataObject = dataObject;
	}

}
