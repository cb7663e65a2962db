/*
 * Wraps a list of DisplaysShopBean under dataObject. The setter keeps the caller's list itself
 * rather than a copy.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysShopListResponse implements Serializable {
	private List<DisplaysShopBean> dataObject;

	public List<DisplaysShopBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<DisplaysShopBean> dataObject) {
		this.dataObject = dataObject;
	}

}
