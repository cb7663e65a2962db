/*
 * Wraps a main data response whose dataObject is a list of DeppMainDataBean blocks, null until
 * set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DepponMainDataResponse implements Serializable {
	private List<DeppMainDataBean> dataObject;

	public List<DeppMainDataBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<DeppMainDataBean> dataObject) {
		this.dataObject = dataObject;
	}

}
