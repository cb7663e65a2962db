/*
 * Wraps a response whose dataObject is a list of DepponMainObjBean entries.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DepponMainObjResponse implements Serializable {
	private List<DepponMainObjBean> dataObject;

	public List<DepponMainObjBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<DepponMainObjBean> dataObject) {
		this.dataObject = dataObject;
	}

}
