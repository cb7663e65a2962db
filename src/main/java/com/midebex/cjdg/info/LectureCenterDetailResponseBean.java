/*
 * Wraps one LectureCenterDetailBean under dataObject; the getter returns what was last set, or
 * null before that.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterDetailResponseBean implements Serializable {

	private LectureCenterDetailBean dataObject;

	public LectureCenterDetailBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureCenterDetailBean dataObject) {
		this.dataObject = dataObject;
	}

}
