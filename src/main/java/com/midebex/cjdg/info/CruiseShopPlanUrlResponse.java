/*
 * Wraps a response holding a single CruiseShopPlanUrl in dataObject, null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseShopPlanUrlResponse implements Serializable {
	private CruiseShopPlanUrl dataObject;

	public CruiseShopPlanUrl getDataObject() {
		return dataObject;
	}

	public void setDataObject(CruiseShopPlanUrl dataObject) {
		this.dataObject = dataObject;
	}

}
