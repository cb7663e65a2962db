/*
 * Holds one MainTaskNumAndActivityNumData payload under dataObject, which getDataObject returns
 * and which is null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainTaskNumAndActivityNum implements Serializable {

	private MainTaskNumAndActivityNumData dataObject;

	public MainTaskNumAndActivityNumData getDataObject() {
		return dataObject;
	}

	public void setDataObject(MainTaskNumAndActivityNumData dataObject) {
		this.dataObject = dataObject;
	}

}
