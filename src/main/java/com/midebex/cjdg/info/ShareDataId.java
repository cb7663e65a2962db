/*
 * Wraps one ShareDataBean in dataObject, returned by reference and null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ShareDataId implements Serializable {
	private ShareDataBean dataObject;

	public ShareDataBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(ShareDataBean dataObject) {
		this.dataObject = dataObject;
	}
	
}
