/*
 * Wraps a list of DisplaysTaskBean under dataObject. The setter keeps the caller's list itself
 * rather than a copy.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysListResponseBean implements Serializable {

	private List<DisplaysTaskBean> dataObject;

	public void setDataObject(List<DisplaysTaskBean> dataObject) {
		this.dataObject = dataObject;
	}

	public List<DisplaysTaskBean> getDataObject() {
		return dataObject;
	}

}
