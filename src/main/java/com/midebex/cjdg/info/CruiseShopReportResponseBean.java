/*
 * Wraps a report response; its dataObject carries the CruiseShopReportObjectBean with rows, data
 * and counts.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseShopReportResponseBean implements Serializable {
	private CruiseShopReportObjectBean dataObject;

	public CruiseShopReportObjectBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(CruiseShopReportObjectBean dataObject) {
		this.dataObject = dataObject;
	}

}
