/*
 * Serializable wrapper holding a list of CruiseRequestInfo in dataObject, which stays null until
 * it is set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class CruiseRequestResponse implements Serializable{
	private List<CruiseRequestInfo>dataObject;

	public List<CruiseRequestInfo> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<CruiseRequestInfo> dataObject) {
		this.dataObject = dataObject;
	}
}
