/*
 * Wraps one DisplaysFeedbackShopResponse under dataObject, which stays null until setDataObject is
 * called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class DisplaysFeedbackShopObj implements Serializable {
	private DisplaysFeedbackShopResponse dataObject;

	public DisplaysFeedbackShopResponse getDataObject() {
		return dataObject;
	}

	public void setDataObject(DisplaysFeedbackShopResponse dataObject) {
		this.dataObject = dataObject;
	}

	

}
