package com.midebex.cjdg.info;

import java.io.Serializable;

public class DisplaysUserAuthShopResponse implements Serializable {
	/**
	 * The field is dataObject but the accessors are getValue/setValue. Mapping by field reads
	 * dataObject.
	 */
	private DisplaysUserAuthShopDataBean dataObject;

	/**
	 * @return the value
	 */
	public DisplaysUserAuthShopDataBean getValue() {
		return dataObject;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(DisplaysUserAuthShopDataBean value) {
		this.dataObject = value;
	}

}
