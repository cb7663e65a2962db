/*
 * Holds a list of ProductBigTypeBean under dataObject; the setter stores the caller's reference as
 * is and the getter returns it, null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductBigTypeResponseBean implements Serializable {
	private List<ProductBigTypeBean> dataObject;

	public List<ProductBigTypeBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductBigTypeBean> dataObject) {
		this.dataObject = dataObject;
	}
	
}
