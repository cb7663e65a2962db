/*
 * Holds a list of ProductTabBean under dataObject; an unset instance returns null rather than an
 * empty list.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProductTabResponseBean implements Serializable {
	private List<ProductTabBean> dataObject;

	public List<ProductTabBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProductTabBean> dataObject) {
		this.dataObject = dataObject;
	}
	
	
}
