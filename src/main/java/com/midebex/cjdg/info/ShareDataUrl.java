/*
 * Here dataObject is a plain string rather than an object or list, null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ShareDataUrl implements Serializable {
	private String  dataObject;

	public String getDataObject() {
		return dataObject;
	}

	public void setDataObject(String dataObject) {
		this.dataObject = dataObject;
	}
}
