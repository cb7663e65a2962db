/*
 * Wraps a response whose dataObject payload is a single string, stored and returned as-is.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureAddTagResponseBean implements Serializable {

	private String dataObject;

	public String getDataObject() {
		return dataObject;
	}

	public void setDataObject(String dataObject) {
		this.dataObject = dataObject;
	}
}
