/*
 * Wraps a response whose dataObject is a list of CruiseShopHistoryBean entries, read and written
 * by one getter and setter pair; the list is null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class CruiseShopHistoryResponseBean implements Serializable {
	private List<CruiseShopHistoryBean> dataObject;

	public List<CruiseShopHistoryBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<CruiseShopHistoryBean> dataObject) {
		this.dataObject = dataObject;
	}
}
