/*
 * Holds a list of ProductMiddleTypeBean under dataObject; the list is stored and returned as the
 * same reference, so edits through either side are shared.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductMiddleResponseBean implements Serializable {
	private List<ProductMiddleTypeBean> dataObject;

	public List<ProductMiddleTypeBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductMiddleTypeBean> dataObject) {
		this.dataObject = dataObject;
	}
	
}
