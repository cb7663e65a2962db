/*
 * Carries its payload as one String dataObject; no number parsing happens here, so callers convert
 * it themselves.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureMessageNumResponseBean implements Serializable {
	private String dataObject;

	public String getDataObject() {
		return dataObject;
	}

	public void setDataObject(String dataObject) {
		this.dataObject = dataObject;
	}
}
