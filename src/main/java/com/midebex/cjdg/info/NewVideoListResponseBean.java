/*
 * Wraps a NewVideoListObjectBean under dataObject, so the feed items are read as
 * getDataObject().getRows().
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class NewVideoListResponseBean   implements Serializable {

	private NewVideoListObjectBean dataObject;

	public NewVideoListObjectBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(NewVideoListObjectBean dataObject) {
		this.dataObject = dataObject;
	}

}
