/*
 * Holds a list of LectureCenterLikeBean directly as dataObject, with no wrapper object between;
 * the list is stored and returned by reference and reads null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureCenterLikeResponseBean implements Serializable{
	private List<LectureCenterLikeBean> dataObject;

	public List<LectureCenterLikeBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LectureCenterLikeBean> dataObject) {
		this.dataObject = dataObject;
	}

	
}
