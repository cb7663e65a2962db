/*
 * Wraps a LectureFansObjBean as dataObject; the setter's parameter name differs, but it assigns
 * the same field.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureFansResponseBean implements Serializable {

	private LectureFansObjBean dataObject;

	public LectureFansObjBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureFansObjBean lectureFansObjBean) {
		this.dataObject = lectureFansObjBean;
	}

}
