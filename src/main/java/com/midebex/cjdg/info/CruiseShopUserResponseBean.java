/*
 * Wraps a user response, nesting the user list one level down as dataObject.data.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseShopUserResponseBean implements Serializable {
	private CruiseShopUserObjectBean dataObject;

	public CruiseShopUserObjectBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(CruiseShopUserObjectBean dataObject) {
		this.dataObject = dataObject;
	}

}
