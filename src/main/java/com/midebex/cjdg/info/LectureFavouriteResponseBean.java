/*
 * Wraps a LectureFavouriteObjBean as dataObject, so reading records takes
 * getDataObject().getList(), either of which may be null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureFavouriteResponseBean implements Serializable {

	private LectureFavouriteObjBean dataObject;

	public LectureFavouriteObjBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(LectureFavouriteObjBean dataObject) {
		this.dataObject = dataObject;
	}

}
