package com.midebex.cjdg.info;

import java.io.Serializable;

public class DisplaysSearchResponseBean implements Serializable {

	/**
	 * Search payload holding the area, shop and task lists. It is null until set.
	 */
	private DisplaysSearchDataBean dataObject;

	/**
	 * @return the dataObject
	 */
	public DisplaysSearchDataBean getDataObject() {
		return dataObject;
	}

	/**
	 * @param dataObject
	 *            the dataObject to set
	 */
	public void setDataObject(DisplaysSearchDataBean dataObject) {
		this.dataObject = dataObject;
	}

}
